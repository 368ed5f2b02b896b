package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

/** Stand-in for the game's BlockTallGrass; ClassTransformer replaces colorMultiplier. */
public class BlockTallGrass extends Block {
	public BlockTallGrass(int id) {
		super(id, Material.plants);
	}

	/** The biome's grass colour at x, z. */
	@Override
	public int colorMultiplier(IBlockAccess world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76737_k();
	}
}
