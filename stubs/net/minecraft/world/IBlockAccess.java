package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;

/** Stand-in for the game's IBlockAccess. */
public interface IBlockAccess {
	int func_72805_g(int x, int y, int z);

	BiomeGenBase func_72807_a(int x, int z);
}
