package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.event.Event;

/** Stand-in for Forge's PopulateChunkEvent and its Pre, Post and Populate events. */
public class PopulateChunkEvent extends Event {
	/**
	 * Keeps none of its arguments; Forge's event stores the provider, world, random, chunk
	 * coordinates and village flag as fields for listeners.
	 */
	public PopulateChunkEvent(IChunkProvider provider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated) {
	}

	public static class Pre extends PopulateChunkEvent {
		public Pre(IChunkProvider provider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated) {
			super(provider, world, rand, chunkX, chunkZ, hasVillageGenerated);
		}
	}

	public static class Post extends PopulateChunkEvent {
		public Post(IChunkProvider provider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated) {
			super(provider, world, rand, chunkX, chunkZ, hasVillageGenerated);
		}
	}

	public static class Populate extends PopulateChunkEvent {
		public enum EventType {
			DUNGEON, ICE, LAKE, LAVA
		}

		public final EventType type;

		public Populate(IChunkProvider provider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated, EventType type) {
			super(provider, world, rand, chunkX, chunkZ, hasVillageGenerated);
			this.type = type;
		}
	}
}
