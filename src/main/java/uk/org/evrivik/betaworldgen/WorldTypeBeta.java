/*
 * Registers a world type whose chunk manager and chunk generator are the Beta classes, both built
 * from the same value returned by world.func_72905_C().
 */
package uk.org.evrivik.betaworldgen;

import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldTypeBeta extends WorldType
{
	public WorldTypeBeta(int id, String name)
	{
		super(id,name);
	}
	
	@Override
    public WorldChunkManager getChunkManager(World world)
    {
        return new WorldChunkManagerBeta(world.func_72905_C());
    }

	@Override
    public IChunkProvider getChunkGenerator(World world, String generatorOptions)
    {
        // The generatorOptions argument is ignored; the generator instead receives the value of
        // func_76089_r() on the world's func_72912_H() result.
        return new ChunkProviderBeta(world, world.func_72905_C(), world.func_72912_H().func_76089_r());
    }
}
