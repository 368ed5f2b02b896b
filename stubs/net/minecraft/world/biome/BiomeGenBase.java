package net.minecraft.world.biome;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

/** Stand-in for the game's BiomeGenBase: the seven biomes the mod names. */
public class BiomeGenBase {
	public static final BiomeGenBase field_76772_c = new BiomeGenBase(1, "Plains", 0.8F, 0.4F);
	public static final BiomeGenBase field_76769_d = new BiomeGenBase(2, "Desert", 2.0F, 0.0F);
	public static final BiomeGenBase field_76767_f = new BiomeGenBase(4, "Forest", 0.7F, 0.8F);
	public static final BiomeGenBase field_76768_g = new BiomeGenBase(5, "Taiga", 0.05F, 0.8F);
	public static final BiomeGenBase field_76780_h = new BiomeGenBase(6, "Swampland", 0.8F, 0.9F);
	public static final BiomeGenBase field_76774_n = new BiomeGenBase(12, "Ice Plains", 0.0F, 0.5F);
	public static final BiomeGenBase field_76782_w = new BiomeGenBase(21, "Jungle", 1.2F, 0.9F);

	static {
		field_76769_d.field_76752_A = field_76769_d.field_76753_B = (byte)Block.field_71939_E.field_71990_ca;
	}

	public final int field_76756_M;
	public final String name;
	public byte field_76752_A = (byte)Block.field_71980_u.field_71990_ca;
	public byte field_76753_B = (byte)Block.field_71979_v.field_71990_ca;
	private final float temperature;
	private final float rainfall;
	/**
	 * These lists hold entity names, not the game's weighted spawn entries.
	 */
	private final List<String> monsters = Arrays.asList("Spider", "Zombie", "Skeleton", "Creeper");
	private final List<String> creatures;

	public BiomeGenBase(int id, String name, float temperature, float rainfall) {
		this.field_76756_M = id;
		this.name = name;
		this.temperature = temperature;
		this.rainfall = rainfall;
		this.creatures = rainfall > 0.0F ? Arrays.asList("Sheep", "Pig", "Chicken", "Cow") : Collections.<String>emptyList();
	}

	public float func_76743_j() {
		return temperature;
	}

	public int func_76737_k() {
		// Only the temperature is capped here, and no Forge colour event is posted; the game
		// clamps both values to 0..1.
		return ColorizerGrass.func_77480_a(Math.min(temperature, 1.0F), rainfall);
	}

	public int func_76726_l() {
		// As with grass, the game clamps both values and posts Forge's colour event, which this
		// skips.
		return ColorizerFoliage.func_77470_a(Math.min(temperature, 1.0F), rainfall);
	}

	public List func_76747_a(EnumCreatureType type) {
		return type == EnumCreatureType.monster ? monsters : creatures;
	}

	/** Decorates the chunk at block x, z: the sand, clay and second sand steps, each unless denied. */
	public void func_76728_a(World world, Random rand, int x, int z) {
		decorate(world, rand, x, z, DecorateBiomeEvent.Decorate.EventType.SAND, Block.field_71939_E);
		decorate(world, rand, x, z, DecorateBiomeEvent.Decorate.EventType.CLAY, Block.field_72041_aW);
		decorate(world, rand, x, z, DecorateBiomeEvent.Decorate.EventType.SAND_PASS2, Block.field_71939_E);
	}

	/** The default step turns the ground under the water of one random column to the block. */
	private void decorate(World world, Random rand, int x, int z, DecorateBiomeEvent.Decorate.EventType type, Block block) {
		DecorateBiomeEvent.Decorate event = new DecorateBiomeEvent.Decorate(world, rand, x, z, type);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		if (event.getResult() != Event.Result.DENY) {
			int blockX = x + rand.nextInt(16) + 8;
			int blockZ = z + rand.nextInt(16) + 8;
			int y = world.func_72825_h(blockX, blockZ);
			if (world.func_72803_f(blockX, y, blockZ) == Material.field_76244_g) {
				world.func_72832_d(blockX, y - 1, blockZ, block.field_71990_ca, 0, 2);
			}
		}
	}
}
