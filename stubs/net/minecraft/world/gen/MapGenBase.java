package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/** Stand-in for the game's MapGenBase; the carvers cut nothing here. */
public class MapGenBase {
	public void func_75036_a(IChunkProvider provider, World world, int chunkX, int chunkZ, byte[] blocks) {
	}
}
