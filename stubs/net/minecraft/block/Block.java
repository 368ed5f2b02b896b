package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

/** Stand-in for the game's Block: the blocks the mod and the start name, by the game's ids. */
public class Block {
	public static final Block[] blocksList = new Block[256];
	public static final Block field_71981_t = new Block(1, Material.rock);
	public static final Block field_71980_u = new BlockGrass(2);
	public static final Block field_71979_v = new Block(3, Material.rock);
	public static final Block field_71986_z = new Block(7, Material.rock);
	public static final Block field_71943_B = new Block(9, Material.field_76244_g);
	public static final Block field_71938_D = new Block(11, Material.lava);
	public static final Block field_71939_E = new BlockSand(12);
	public static final Block field_71940_F = new BlockSand(13);
	public static final Block leaves = new BlockLeaves(18);
	public static final Block field_71957_Q = new Block(24, Material.rock);
	public static final Block tallGrass = new BlockTallGrass(31);
	public static final Block field_72037_aS = new Block(78, Material.plants);
	public static final Block field_72036_aT = new Block(79, Material.rock);
	public static final Block field_72041_aW = new Block(82, Material.rock);
	public static final Block vine = new BlockVine(106);

	public final int field_71990_ca;
	public final Material material;

	public Block(int id, Material material) {
		this.field_71990_ca = id;
		this.material = material;
		// An id already in use is overwritten silently here, unlike the game's Block constructor,
		// which throws IllegalArgumentException.
		blocksList[id] = this;
	}

	/** The colour the block's texture is multiplied by; white leaves it as it is. */
	public int colorMultiplier(IBlockAccess world, int x, int y, int z) {
		return 0xffffff;
	}
}
