/*
 * Runs one test per job of the mod, building worlds of the mod's type with fixed seeds. Each test
 * checks biomes, chunk blocks, decoration and population events, spawns, structures, colours or
 * the seed sent to clients, often against a fresh provider or a default-type world. The static
 * helpers for building worlds, making one the client's world and counting block ids are shared
 * with RulesTest.
 */
package uk.org.evrivik.betaworldgen;

import static org.junit.Assert.*;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.awt.Color;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent.Decorate;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

/** One test for each job of the mod, run inside the host as the start joins it. */
@RunWith(InHost.class)
public class JobsTest {
	/**
	 * The seven biomes RulesTest expects from the lookup; j3Biomes removes those an area holds to
	 * get a list of absent ones.
	 */
	static final List<BiomeGenBase> allBiomes = Arrays.asList(BiomeGenBase.field_76772_c, BiomeGenBase.field_76769_d, BiomeGenBase.field_76767_f,
		BiomeGenBase.field_76768_g, BiomeGenBase.field_76780_h, BiomeGenBase.field_76774_n, BiomeGenBase.field_76782_w);

	static World beta(long seed, boolean mapFeatures) {
		return new World(seed, ModContainer.worldtype, mapFeatures);
	}

	/**
	 * Makes the world Minecraft's current world with a new player, so colour lookups read it and
	 * PacketDispatcher hands packets to this player.
	 */
	static World asClient(World world) {
		Minecraft.func_71410_x().field_71441_e = world;
		Minecraft.func_71410_x().field_71439_g = new EntityPlayer(world);
		return world;
	}

	/**
	 * Bytes compare as signed values, so only ids 0 to 127 can ever match.
	 */
	static int count(Chunk chunk, int id) {
		int count = 0;
		for (byte block : chunk.blocks) {
			count += block == id ? 1 : 0;
		}
		return count;
	}

	/**
	 * The Random is seeded with x, so a call repeats exactly; the returned result is whatever a
	 * terrain bus subscriber set.
	 */
	static Event.Result decorate(World world, Decorate.EventType type, int x, int z) {
		Decorate event = new Decorate(world, new Random(x), x, z, type);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getResult();
	}

	@Test
	public void j1CoremodLoads() {
		// Index 0 assumes the mod registers the first network mod and the first player tracker.
		assertTrue(FMLNetworkHandler.instance().mods.get(0) instanceof NetworkHandler);
		assertTrue(GameRegistry.playerTrackers.get(0) instanceof PlayerTracker);
		assertEquals(Event.Result.DENY, decorate(beta(1, true), Decorate.EventType.SAND, 0, 0));
		assertSame(ModContainer.worldtype, WorldType.field_77139_a[3]);
		assertEquals("Beta", LanguageRegistry.instance().getStringLocalization("generator.beta"));
	}

	@Test
	public void j2BetaWorld() {
		World world = beta(5, false);
		assertTrue(world.func_72959_q() instanceof WorldChunkManagerBeta);
		assertTrue(world.chunkProvider instanceof ChunkProviderBeta);
		// A fresh provider for seed 5 must rebuild chunk 3 4 exactly, so its blocks depend on
		// nothing generated earlier.
		assertArrayEquals(new ChunkProviderBeta(world, 5, false).func_73154_d(3, 4).blocks, world.getChunk(3, 4).blocks);
	}

	@Test
	public void j3Biomes() {
		WorldChunkManager manager = beta(7, true).func_72959_q();
		assertArrayEquals(manager.func_76931_a(null, 16, 32, 16, 16, false), manager.func_76931_a(null, 16, 32, 16, 16, true));
		BiomeGenBase[] area = manager.func_76931_a(null, -8, -8, 17, 17, false);
		// The area starts at -8 -8, is 17 wide and runs x fastest, so index 3 + 5 * 17 is column
		// -8 + 3 = -5, -8 + 5 = -3.
		assertSame(area[3 + 5 * 17], manager.func_76935_a(-5, -3));
		List<BiomeGenBase> absent = new ArrayList<BiomeGenBase>(allBiomes);
		absent.removeAll(Arrays.asList(area));
		assertTrue(manager.func_76940_a(0, 0, 8, Arrays.asList(area)));
		assertFalse(manager.func_76940_a(0, 0, 8, absent));
		// Index 200 = 13 + 11 * 17 is column 5 3; the search must land on that column's biome, and
		// must give null for absent biomes.
		ChunkPosition found = manager.func_76941_a(0, 0, 8, Arrays.asList(area[200]), new Random(1));
		assertSame(area[200], manager.func_76935_a(found.x, found.z));
		assertNull(manager.func_76941_a(0, 0, 8, absent, new Random(1)));
	}

	@Test
	public void j4ChunkTerrain() {
		World world = beta(1234, false);
		// Chunk 5 5 of this seed is sea with a sand floor; chunk 0 0 is forest land
		Chunk sea = world.chunkProvider.func_73154_d(5, 5);
		assertArrayEquals(sea.blocks, beta(1234, true).chunkProvider.func_73158_c(5, 5).blocks);
		assertFalse(Arrays.equals(sea.blocks, beta(1235, false).chunkProvider.func_73154_d(5, 5).blocks));
		for (int i = 0; i < 32768; ++i) {
			// Cells are stored 128 to a column, 32768 for 16 by 16 columns, so i = 200 is height
			// 72 of the second column.
			int y = i & 127;
			assertTrue(y == 0 ? sea.blocks[i] == 7 : y < 63 ? sea.blocks[i] != 0 : sea.blocks[i] != 9);
		}
		assertTrue(count(sea, 1) > 0 && count(sea, 9) > 0 && count(sea, 12) > 0 && count(sea, 24) > 0);
		Chunk land = world.chunkProvider.func_73154_d(0, 0);
		assertTrue(count(land, 2) == 256 && count(land, 3) > 256 && count(land, 9) == 0);
		for (int i = 0; i < 256; ++i) {
			// Chunk 5 5 spans blocks 80 to 95, and its biome array runs x fastest, so entry 17 is
			// column 81 81.
			assertEquals(world.func_72807_a(80 + i % 16, 80 + i / 16).field_76756_M, sea.func_76605_m()[i]);
		}
	}

	/**
	 * Logs population events in posting order, steps by type and other events by simple class
	 * name, and denies the step whose type equals deny.
	 */
	public static class Recorder {
		public final List<Object> posted = new ArrayList<Object>();
		public PopulateChunkEvent.Populate.EventType deny;

		@ForgeSubscribe
		public void populate(PopulateChunkEvent event) {
			boolean step = event instanceof PopulateChunkEvent.Populate;
			posted.add(step ? ((PopulateChunkEvent.Populate)event).type : event.getClass().getSimpleName());
			if (step && ((PopulateChunkEvent.Populate)event).type == deny) {
				event.setResult(Event.Result.DENY);
			}
		}
	}

	@Test
	public void j5Population() {
		// Chunk 30 -30 of this seed is taiga, cold enough for snow
		Recorder recorder = new Recorder();
		// Registered on both buses so it sees each event on whichever bus carries it; the finally
		// block removes it for later tests.
		MinecraftForge.EVENT_BUS.register(recorder);
		MinecraftForge.TERRAIN_GEN_BUS.register(recorder);
		try {
			World world = beta(42, true);
			world.chunkProvider.func_73153_a(world.chunkProvider, 30, -30);
			assertEquals(64, count(world.getChunk(30, -30), 78));
			assertEquals("Pre", recorder.posted.get(0));
			assertEquals("Post", recorder.posted.get(recorder.posted.size() - 1));
			assertTrue(recorder.posted.containsAll(Arrays.asList(PopulateChunkEvent.Populate.EventType.DUNGEON, PopulateChunkEvent.Populate.EventType.ICE)));
			recorder.deny = PopulateChunkEvent.Populate.EventType.ICE;
			// A new world of the same seed, so the chunk is populated again, this time with ICE
			// denied.
			world = beta(42, true);
			world.chunkProvider.func_73153_a(world.chunkProvider, 30, -30);
			assertEquals(0, count(world.getChunk(30, -30), 78));
		} finally {
			MinecraftForge.EVENT_BUS.unregister(recorder);
			MinecraftForge.TERRAIN_GEN_BUS.unregister(recorder);
		}
	}

	@Test
	public void j6SpawnsAndStructures() {
		// Chunk -8 8 of seed 1 is swamp with a witch hut
		for (boolean mapFeatures : new boolean[] { true, false }) {
			World world = beta(1, mapFeatures);
			IChunkProvider provider = world.chunkProvider;
			// Chunk -8 8 spans blocks -128 to -113 and 128 to 143, so the queries at -120 136 land
			// in it.
			provider.func_82695_e(-8, 8);
			List monsters = provider.func_73155_a(EnumCreatureType.monster, -120, 64, 136);
			assertEquals(mapFeatures, monsters.contains("Witch"));
			// Only with map features does the hut make Witch the whole monster list; without them,
			// the swamp's own list is returned.
			assertEquals(mapFeatures ? Arrays.asList("Witch") : BiomeGenBase.field_76780_h.func_76747_a(EnumCreatureType.monster), monsters);
			assertSame(BiomeGenBase.field_76780_h.func_76747_a(EnumCreatureType.creature), provider.func_73155_a(EnumCreatureType.creature, -120, 64, 136));
			ChunkPosition stronghold = provider.func_73150_a(world, "Stronghold", 0, 64, 0);
			assertTrue(Math.abs(stronghold.x) <= 128 && Math.abs(stronghold.z) <= 128);
			assertNull(provider.func_73150_a(world, "Village", 0, 64, 0));
		}
	}

	@Test
	public void j7ClayAndSand() {
		World world = beta(1234, false);
		int clay = 0;
		for (Decorate.EventType type : Decorate.EventType.values()) {
			// Every decoration type is denied in the mod's world but left DEFAULT in a world of
			// the slot-0 type.
			assertEquals(Event.Result.DENY, decorate(world, type, 80, 80));
			assertEquals(Event.Result.DEFAULT, decorate(new World(1234, WorldType.field_77139_a[0], false), type, 80, 80));
		}
		for (int chunk = 0; chunk < 4; ++chunk) {
			clay += count(world.getChunk(5 + chunk / 2, 5 + chunk % 2), 82);
		}
		assertTrue(clay > 0);
	}

	/**
	 * Reads a class's bytes from the classpath with dots turned into slashes; a missing class
	 * gives a null stream and then a NullPointerException.
	 */
	static byte[] read(String name) throws Exception {
		try (InputStream in = JobsTest.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		}
	}

	@Test
	public void j8ColourPatches() throws Exception {
		byte[] other = read("net.minecraft.world.WorldType");
		// The transformer must return the very array it got for WorldType, leaving that class
		// unchanged.
		assertSame(other, new ClassTransformer().transform("net.minecraft.world.WorldType", "net.minecraft.world.WorldType", other));
		World world = asClient(beta(3, true));
		WorldChunkManagerBeta manager = (WorldChunkManagerBeta)world.func_72959_q();
		assertEquals(manager.getGrassColor(10, 20), Block.field_71980_u.colorMultiplier(world, 10, 64, 20));
		assertEquals(manager.getFoliageColor(10, 20), Block.vine.colorMultiplier(world, 10, 64, 20));
		assertEquals(Colorizer.getSkyBlendColour(world, 10, 20), world.getSkyColor(10, 20));
		assertNotEquals(ForgeHooksClient.getSkyBlendColour(world, 10, 20), world.getSkyColor(10, 20));
	}

	@Test
	public void j9Colours() {
		World world = asClient(beta(3, true));
		WorldChunkManagerBeta manager = (WorldChunkManagerBeta)world.func_72959_q();
		// Rows are id, metadata and expected colour: id 18 with metadata 1 and 2 has fixed
		// colours, and id 31 with metadata 0 is white.
		int[][] expected = { { 18, 0, manager.getFoliageColor(10, 20) }, { 18, 1, 0x619961 }, { 18, 2, 0x80a755 }, { 31, 0, 0xffffff }, { 31, 1, manager.getGrassColor(10, 20) } };
		for (int[] block : expected) {
			world.func_72832_d(10, 70, 20, block[0], block[1], 2);
			assertEquals(block[2], Block.blocksList[block[0]].colorMultiplier(world, 10, 70, 20));
		}
		// Sky hue and saturation follow a third of the temperature: 1.5 gives t = 0.5, so hue
		// 0.62222224 - 0.025 and saturation 0.55.
		float temperature = manager.getTemperature(10, 20) / 3.0F;
		assertEquals(Color.getHSBColor(0.62222224F - temperature * 0.05F, 0.5F + temperature * 0.1F, 1.0F).getRGB(), world.getSkyColor(10, 20));

		World normal = asClient(new World(3, WorldType.field_77139_a[0], true));
		int green = 0;
		for (int i = 0; i < 9; ++i) {
			// Averages the green channel of the biome grass over the 3 by 3 columns around 10 20;
			// after integer division by 9 it must equal the block's green channel.
			green += normal.func_72807_a(9 + i % 3, 19 + i / 3).func_76737_k() >> 8 & 0xff;
		}
		assertEquals(green / 9, Block.field_71980_u.colorMultiplier(normal, 10, 64, 20) >> 8 & 0xff);
		assertNotEquals(normal.func_72807_a(10, 20).func_76737_k(), Block.field_71980_u.colorMultiplier(normal, 10, 64, 20));
		assertEquals(ForgeHooksClient.getSkyBlendColour(normal, 10, 20), normal.getSkyColor(10, 20));
	}

	@Test
	public void j10SeedReachesClient() {
		World server = beta(99, true);
		int grass = ((WorldChunkManagerBeta)server.func_72959_q()).getGrassColor(100, 200);
		IPlayerTracker tracker = GameRegistry.playerTrackers.get(0);
		assertTrue(FMLNetworkHandler.instance().mods.get(0).acceptVersion("0.1"));
		for (int event = 0; event < 3; ++event) {
			// Each round starts a client world of seed 0 whose grass differs from the server's;
			// each tracker event must send the seed so the client's grass then matches.
			World client = asClient(beta(0, true));
			assertNotEquals(grass, Block.field_71980_u.colorMultiplier(client, 100, 64, 200));
			EntityPlayer player = new EntityPlayer(server);
			if (event == 0) {
				tracker.onPlayerLogin(player);
			} else if (event == 1) {
				tracker.onPlayerChangedDimension(player);
			} else {
				tracker.onPlayerRespawn(player);
			}
			assertEquals(grass, Block.field_71980_u.colorMultiplier(client, 100, 64, 200));
		}
	}
}
