package net.minecraft.world;

import java.util.Random;

import net.minecraft.world.biome.BiomeGenBase;

/** Stand-in for the game's SpawnerAnimals; there are no entities here. */
public class SpawnerAnimals {
	public static void func_77191_a(World world, BiomeGenBase biome, int x, int z, int width, int depth, Random rand) {
	}
}
