package net.minecraft.world.gen.structure;

import net.minecraft.world.World;

/** Stand-in for the game's mineshafts: one chunk in a hundred. */
public class MapGenMineshaft extends MapGenStructure {
	@Override
	protected boolean canSpawnStructureAtCoords(World world, int chunkX, int chunkZ) {
		return oneIn(100, world, chunkX, chunkZ, 1);
	}
}
