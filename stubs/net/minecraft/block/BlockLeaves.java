package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

/** Stand-in for the game's BlockLeaves; ClassTransformer replaces colorMultiplier. */
public class BlockLeaves extends Block {
	public BlockLeaves(int id) {
		super(id, Material.rock);
	}

	/** The biome's foliage colour at x, z. */
	@Override
	public int colorMultiplier(IBlockAccess world, int x, int y, int z) {
		// Ignores metadata and neighbours, unlike the game's leaves.
		return world.func_72807_a(x, z).func_76726_l();
	}
}
