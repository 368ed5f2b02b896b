package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

/** Stand-in for Forge's DecorateBiomeEvent; chunkX and chunkZ are block coordinates. */
public class DecorateBiomeEvent extends Event {
	public final World world;
	public final Random rand;
	public final int chunkX;
	public final int chunkZ;

	public DecorateBiomeEvent(World world, Random rand, int worldX, int worldZ) {
		this.world = world;
		this.rand = rand;
		this.chunkX = worldX;
		this.chunkZ = worldZ;
	}

	public static class Decorate extends DecorateBiomeEvent {
		public enum EventType {
			/**
			 * Only three of Forge's types, which also cover trees, flowers, cactus and more.
			 */
			SAND, CLAY, SAND_PASS2
		}

		public final EventType type;

		public Decorate(World world, Random rand, int worldX, int worldZ, EventType type) {
			super(world, rand, worldX, worldZ);
			this.type = type;
		}
	}
}
