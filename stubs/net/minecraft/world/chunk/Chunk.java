package net.minecraft.world.chunk;

import net.minecraft.world.World;

/** Stand-in for the game's Chunk: 16 x 16 x 128 blocks indexed x << 11 | z << 7 | y. */
public class Chunk {
	public final byte[] blocks;
	public final byte[] metadata = new byte[32768];
	/**
	 * Biome ids start at zero, while the game's chunk starts them unset.
	 */
	private final byte[] biomes = new byte[256];

	public Chunk(World world, byte[] blocks, int chunkX, int chunkZ) {
		this.blocks = blocks;
	}

	/** The biome ids, x + z * 16. */
	public byte[] func_76605_m() {
		return biomes;
	}

	/** Sky light is not modelled here. */
	public void func_76603_b() {
	}
}
