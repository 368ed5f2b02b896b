package net.minecraft.world.gen.feature;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.structure.MapGenStructure;

/** Stand-in for the game's temples and witch huts: one chunk in four of desert, jungle or swamp. */
public class MapGenScatteredFeature extends MapGenStructure {
	private static final List biomes = Arrays.asList(BiomeGenBase.field_76769_d, BiomeGenBase.field_76782_w, BiomeGenBase.field_76780_h);
	private static final List witches = Arrays.asList("Witch");

	@Override
	protected boolean canSpawnStructureAtCoords(World world, int chunkX, int chunkZ) {
		return oneIn(4, world, chunkX, chunkZ, 3) && biomes.contains(world.func_72807_a(chunkX * 16 + 8, chunkZ * 16 + 8));
	}

	/** Whether the position is in a chunk with a start: the hut fills its chunk here. */
	public boolean func_143030_a(int x, int y, int z) {
		return func_75051_a(null, null, x >> 4, z >> 4);
	}

	/** What spawns in a witch hut. */
	public List func_82667_a() {
		return witches;
	}
}
