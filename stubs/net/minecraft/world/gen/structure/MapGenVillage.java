package net.minecraft.world.gen.structure;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/** Stand-in for the game's villages: one chunk in eight, where the area is all of the village biomes. */
public class MapGenVillage extends MapGenStructure {
	private static final List villageBiomes = Arrays.asList(BiomeGenBase.field_76772_c, BiomeGenBase.field_76769_d);

	@Override
	protected boolean canSpawnStructureAtCoords(World world, int chunkX, int chunkZ) {
		// A random one in eight; the game spaces villages on a seeded grid of regions.
		return oneIn(8, world, chunkX, chunkZ, 2) && world.func_72959_q().func_76940_a(chunkX * 16 + 8, chunkZ * 16 + 8, 4, villageBiomes);
	}
}
