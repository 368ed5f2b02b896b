package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/** Stand-in for the game's WorldType with Forge's two hooks; a new type takes its slot. */
public class WorldType {
	public static final WorldType[] field_77139_a = new WorldType[16];

	static {
		new WorldType(0, "default");
		new WorldType(1, "flat");
		new WorldType(2, "largeBiomes");
		new WorldType(8, "default_1_1");
	}

	public final int id;
	public final String name;

	public WorldType(int id, String name) {
		this.id = id;
		this.name = name;
		field_77139_a[id] = this;
	}

	/** The type of this name, as the game finds it, or null. */
	public static WorldType parseWorldType(String name) {
		for (WorldType type : field_77139_a) {
			if (type != null && type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}

	public WorldChunkManager getChunkManager(World world) {
		// Every type gets the coordinate-based manager here, while the game gives the flat type a
		// single-biome manager.
		return new WorldChunkManager();
	}

	/** The game's own terrain is not stood in for: null, and the world's chunks stay empty. */
	public IChunkProvider getChunkGenerator(World world, String generatorOptions) {
		return null;
	}
}
