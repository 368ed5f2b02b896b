package net.minecraft.world.gen.structure;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.MapGenBase;

/**
 * Stand-in for the game's structures: generating a chunk records a start there where the
 * structure can spawn; placing answers whether the chunk has one. No blocks are built.
 */
public abstract class MapGenStructure extends MapGenBase {
	private final Set<Long> starts = new HashSet<Long>();

	@Override
	public void func_75036_a(IChunkProvider provider, World world, int chunkX, int chunkZ, byte[] blocks) {
		if (canSpawnStructureAtCoords(world, chunkX, chunkZ)) {
			starts.add((long)chunkX << 32 | chunkZ & 0xffffffffL);
		}
	}

	protected abstract boolean canSpawnStructureAtCoords(World world, int chunkX, int chunkZ);

	/** Places the chunk's structure: true where it has a start. */
	public boolean func_75051_a(World world, Random rand, int chunkX, int chunkZ) {
		// Builds nothing and only reports a recorded start; the game's version places the
		// structure's pieces that fall in the chunk.
		return starts.contains((long)chunkX << 32 | chunkZ & 0xffffffffL);
	}

	/** One chunk in chance, drawn from the world's seed, the chunk and the structure's salt. */
	protected static boolean oneIn(int chance, World world, int chunkX, int chunkZ, long salt) {
		return new Random(world.func_72905_C() + chunkX * 341873128712L + chunkZ * 132897987541L + salt).nextInt(chance) == 0;
	}
}
