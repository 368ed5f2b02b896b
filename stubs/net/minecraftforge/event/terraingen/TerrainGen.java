package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;

/** Stand-in for Forge's TerrainGen. */
public class TerrainGen {
	/** Posts Populate on the terrain bus; false when a listener denied the step. */
	public static boolean populate(IChunkProvider provider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated, PopulateChunkEvent.Populate.EventType type) {
		PopulateChunkEvent.Populate event = new PopulateChunkEvent.Populate(provider, world, rand, chunkX, chunkZ, hasVillageGenerated, type);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}
}
