package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Stand-in for the game's falling blocks (sand, gravel); nothing falls here. */
public class BlockSand extends Block {
	/** Set while a chunk is populated: falling blocks then fall at once. */
	public static boolean field_72192_a;

	public BlockSand(int id) {
		super(id, Material.rock);
	}
}
