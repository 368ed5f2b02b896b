package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;

/** Stand-in for the game's WorldProvider: the world's chunk manager. */
public class WorldProvider {
	public WorldChunkManager field_76578_c;
}
