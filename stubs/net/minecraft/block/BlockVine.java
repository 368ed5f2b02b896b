package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

/** Stand-in for the game's BlockVine; ClassTransformer replaces colorMultiplier. */
public class BlockVine extends Block {
	public BlockVine(int id) {
		super(id, Material.plants);
	}

	/** The biome's foliage colour at x, z. */
	@Override
	public int colorMultiplier(IBlockAccess world, int x, int y, int z) {
		// One column here; the game averages nine.
		return world.func_72807_a(x, z).func_76726_l();
	}
}
