package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

/** Stand-in for the game's WorldGenerator; the features place nothing here. */
public class WorldGenerator {
	public boolean func_76484_a(World world, Random rand, int x, int y, int z) {
		// Always false, with nothing placed; in the game each feature builds its blocks here and
		// reports whether it did.
		return false;
	}
}
