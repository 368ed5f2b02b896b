package net.minecraft.world.gen.feature;

/** Stand-in for the game's lakes of a liquid; it places nothing here. */
public class WorldGenLakes extends WorldGenerator {
	/**
	 * blockId is ignored here; the game's lake fills with that block.
	 */
	public WorldGenLakes(int blockId) {
	}
}
