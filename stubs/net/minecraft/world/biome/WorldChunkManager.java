package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.ChunkPosition;

/**
 * Stand-in for the game's WorldChunkManager: the per-chunk biome cache, and for the game's own world
 * types plain biomes chosen from the coordinates, so that neighbouring columns differ.
 */
public class WorldChunkManager {
	private static final BiomeGenBase[] plainBiomes = { BiomeGenBase.field_76772_c, BiomeGenBase.field_76769_d, BiomeGenBase.field_76767_f,
		BiomeGenBase.field_76768_g, BiomeGenBase.field_76780_h, BiomeGenBase.field_76774_n, BiomeGenBase.field_76782_w };
	private static final List spawnBiomes = Arrays.asList(BiomeGenBase.field_76767_f, BiomeGenBase.field_76772_c, BiomeGenBase.field_76768_g, BiomeGenBase.field_76782_w);
	/**
	 * Entries are never evicted, unlike the game's biome cache, which drops chunks left unused.
	 */
	private final Map<Long, BiomeGenBase[]> cache = new HashMap<Long, BiomeGenBase[]>();

	/** The biomes a player may spawn in. */
	public List func_76932_a() {
		return spawnBiomes;
	}

	public BiomeGenBase func_76935_a(int x, int z) {
		return cachedChunk(x >> 4, z >> 4)[(x & 15) + (z & 15) * 16];
	}

	private BiomeGenBase[] cachedChunk(int chunkX, int chunkZ) {
		Long key = (long)chunkX << 32 | chunkZ & 0xffffffffL;
		BiomeGenBase[] biomes = cache.get(key);
		if (biomes == null) {
			biomes = func_76931_a(null, chunkX << 4, chunkZ << 4, 16, 16, false);
			cache.put(key, biomes);
		}
		return biomes;
	}

	/** Biomes of an area, row-major; a whole aligned chunk comes from the cache when asked. */
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] bases, int x, int z, int width, int depth, boolean useCache) {
		if (useCache && width == 16 && depth == 16 && (x & 15) == 0 && (z & 15) == 0) {
			if (bases == null || bases.length < 256) {
				bases = new BiomeGenBase[256];
			}
			System.arraycopy(cachedChunk(x >> 4, z >> 4), 0, bases, 0, 256);
			return bases;
		}
		return func_76933_b(bases, x, z, width, depth);
	}

	public BiomeGenBase[] func_76933_b(BiomeGenBase[] bases, int x, int z, int width, int depth) {
		if (bases == null || bases.length < width * depth) {
			bases = new BiomeGenBase[width * depth];
		}
		for (int i = 0; i < width * depth; ++i) {
			bases[i] = plainBiomes[Math.floorMod(x + i % width + 3 * (z + i / width), plainBiomes.length)];
		}
		return bases;
	}

	public BiomeGenBase[] func_76937_a(BiomeGenBase[] bases, int x, int z, int width, int depth) {
		return func_76933_b(bases, x, z, width, depth);
	}

	/** Rainfall; not modelled, the array comes back as it is. */
	public float[] func_76936_a(float[] values, int x, int z, int width, int depth) {
		// A null array comes back null, while the game's method allocates one.
		return values;
	}

	/** Temperatures; not modelled, the array comes back as it is. */
	public float[] func_76934_b(float[] values, int x, int z, int width, int depth) {
		// A null array comes back null, while the game's method allocates one.
		return values;
	}

	/** Whether every column within radius of x, z has a biome in the list. */
	public boolean func_76940_a(int x, int z, int radius, List allowed) {
		// Every column is checked here, while the game checks a grid at a quarter of the
		// resolution.
		for (BiomeGenBase biome : func_76931_a(null, x - radius, z - radius, radius * 2 + 1, radius * 2 + 1, false)) {
			if (!allowed.contains(biome)) {
				return false;
			}
		}
		return true;
	}

	/** A random column within radius of x, z whose biome is in the list, or null. */
	public ChunkPosition func_76941_a(int x, int z, int radius, List allowed, Random random) {
		int side = radius * 2 + 1;
		// Every column is sampled here, while the game samples at a quarter of the resolution.
		BiomeGenBase[] biomes = func_76931_a(null, x - radius, z - radius, side, side, false);
		List<ChunkPosition> found = new ArrayList<ChunkPosition>();
		for (int i = 0; i < biomes.length; ++i) {
			if (allowed.contains(biomes[i])) {
				found.add(new ChunkPosition(x - radius + i % side, 0, z - radius + i / side));
			}
		}
		return found.isEmpty() ? null : found.get(random.nextInt(found.size()));
	}
}
