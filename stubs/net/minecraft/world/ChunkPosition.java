package net.minecraft.world;

/** Stand-in for the game's ChunkPosition: a block position. */
public class ChunkPosition {
	/**
	 * Positions compare by identity, because this class defines no equals or hashCode, unlike the
	 * game's.
	 */
	public final int x;
	public final int y;
	public final int z;

	public ChunkPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
