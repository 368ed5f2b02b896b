package net.minecraft.world.gen.structure;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/** Stand-in for the game's strongholds: found by the chunk manager among its biomes, never started by chunks. */
public class MapGenStronghold extends MapGenStructure {
	private static final List strongholdBiomes = Arrays.asList(BiomeGenBase.field_76769_d, BiomeGenBase.field_76767_f, BiomeGenBase.field_76768_g,
		BiomeGenBase.field_76774_n, BiomeGenBase.field_76782_w);

	@Override
	protected boolean canSpawnStructureAtCoords(World world, int chunkX, int chunkZ) {
		return false;
	}

	/** The nearest stronghold: a spot of the stronghold biomes around x, z, or null. */
	public ChunkPosition func_75050_a(World world, int x, int y, int z) {
		// A biome search within 128 blocks of x, z; the game's gives the nearest of the
		// strongholds it placed.
		return world.func_72959_q().func_76941_a(x, z, 128, strongholdBiomes, new Random(world.func_72905_C()));
	}
}
