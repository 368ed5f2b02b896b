package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.ForgeHooksClient;

/**
 * Stand-in for the game's World: chunks come from the type's chunk generator on demand and are
 * kept; biomes come from the type's chunk manager.
 */
public class World implements IBlockAccess {
	public WorldProvider field_73011_w = new WorldProvider();
	public final IChunkProvider chunkProvider;
	private final long seed;
	private final WorldInfo info;
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();

	public World(long seed, WorldType type, boolean mapFeatures) {
		this.seed = seed;
		this.info = new WorldInfo(type, mapFeatures);
		field_73011_w.field_76578_c = type.getChunkManager(this);
		chunkProvider = type.getChunkGenerator(this, "");
	}

	public long func_72905_C() {
		return seed;
	}

	public WorldInfo func_72912_H() {
		return info;
	}

	public WorldChunkManager func_72959_q() {
		return field_73011_w.field_76578_c;
	}

	public BiomeGenBase func_72807_a(int x, int z) {
		return func_72959_q().func_76935_a(x, z);
	}

	public Chunk getChunk(int chunkX, int chunkZ) {
		Long key = (long)chunkX << 32 | chunkZ & 0xffffffffL;
		Chunk chunk = chunks.get(key);
		if (chunk == null) {
			chunk = chunkProvider == null ? new Chunk(this, new byte[32768], chunkX, chunkZ) : chunkProvider.func_73154_d(chunkX, chunkZ);
			chunks.put(key, chunk);
		}
		return chunk;
	}

	private static int index(int x, int y, int z) {
		return (x & 15) << 11 | (z & 15) << 7 | y;
	}

	public int func_72798_a(int x, int y, int z) {
		// Columns here are 128 blocks high, and the game's are 256.
		return y < 0 || y > 127 ? 0 : getChunk(x >> 4, z >> 4).blocks[index(x, y, z)] & 255;
	}

	public int func_72805_g(int x, int y, int z) {
		return y < 0 || y > 127 ? 0 : getChunk(x >> 4, z >> 4).metadata[index(x, y, z)];
	}

	public Material func_72803_f(int x, int y, int z) {
		int id = func_72798_a(x, y, z);
		return id == 0 ? Material.air : Block.blocksList[id].material;
	}

	/**
	 * The flags are ignored here, so no neighbours are notified and no light is updated, unlike
	 * the game's method.
	 */
	public boolean func_72832_d(int x, int y, int z, int id, int metadata, int flags) {
		if (y < 0 || y > 127) {
			return false;
		}
		Chunk chunk = getChunk(x >> 4, z >> 4);
		chunk.blocks[index(x, y, z)] = (byte)id;
		chunk.metadata[index(x, y, z)] = (byte)metadata;
		return true;
	}

	/** One above the top solid block; liquids do not count. */
	public int func_72825_h(int x, int z) {
		int y = 127;
		while (y > 0 && !func_72803_f(x, y, z).solid) {
			--y;
		}
		return y + 1;
	}

	/** One above the top block that is solid or liquid. */
	public int func_72874_g(int x, int z) {
		int y = 127;
		while (y > 0 && !func_72803_f(x, y, z).solid && !func_72803_f(x, y, z).liquid) {
			--y;
		}
		return y + 1;
	}

	/** Still water that freezes: the biome is colder than 0.15. */
	public boolean func_72884_u(int x, int y, int z) {
		// The game's test also needs low block light, but this checks only the block and the
		// temperature.
		return func_72798_a(x, y, z) == Block.field_71943_B.field_71990_ca && func_72807_a(x, z).func_76743_j() < 0.15F;
	}

	/** Room for snow: air on a solid block where the biome is colder than 0.15. */
	public boolean func_72858_w(int x, int y, int z) {
		// The game also checks block light and whether snow can be placed, which this does not.
		return func_72798_a(x, y, z) == 0 && func_72803_f(x, y - 1, z).solid && func_72807_a(x, z).func_76743_j() < 0.15F;
	}

	/** The sky colour the client draws at a column. */
	public int getSkyColor(int x, int z) {
		return ForgeHooksClient.getSkyBlendColour(this, x, z);
	}
}
