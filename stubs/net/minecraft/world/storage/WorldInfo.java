package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

/** Stand-in for the game's WorldInfo: the world type and the map-features flag. */
public class WorldInfo {
	private final WorldType type;
	private final boolean mapFeatures;

	/**
	 * The game has no such constructor; its WorldInfo comes from world settings or saved data.
	 */
	public WorldInfo(WorldType type, boolean mapFeatures) {
		this.type = type;
		this.mapFeatures = mapFeatures;
	}

	public WorldType func_76067_t() {
		return type;
	}

	public boolean func_76089_r() {
		return mapFeatures;
	}
}
