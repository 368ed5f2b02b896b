/*
 * Pins the rules the jobs rest on: the private biome lookup's thresholds, clamping of the climate
 * arrays and of the sky temperature, reseeding, clay only under water, the seed packet's layout,
 * the handler's check of the world type, and the warning when every world type slot is taken.
 */
package uk.org.evrivik.betaworldgen;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.awt.Color;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent.Decorate;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The rules, branches and error paths the jobs rest on. */
@RunWith(InHost.class)
public class RulesTest {
	@Test
	public void lookupTableThresholds() throws Exception {
		// The lookup is private and static, hence setAccessible and the null target passed to
		// invoke.
		Method lookup = WorldChunkManagerBeta.class.getDeclaredMethod("getBiomeFromLookup", double.class, double.class);
		lookup.setAccessible(true);
		// Pairs straddle thresholds: with 0.1 as the second value, 0.49 and 0.51 give different
		// biomes, as do 0.94 and 0.95.
		Object[][] cases = { { 0.49, 0.1, BiomeGenBase.field_76774_n }, { 0.51, 0.1, BiomeGenBase.field_76772_c }, { 0.94, 0.1, BiomeGenBase.field_76772_c },
			{ 0.95, 0.1, BiomeGenBase.field_76769_d }, { 0.3, 0.9, BiomeGenBase.field_76768_g }, { 0.9, 0.2, BiomeGenBase.field_76772_c },
			{ 0.9, 0.23, BiomeGenBase.field_76767_f }, { 0.9, 1.0, BiomeGenBase.field_76780_h }, { 1.0, 0.5, BiomeGenBase.field_76772_c },
			{ 1.0, 0.9, BiomeGenBase.field_76782_w } };
		for (Object[] biome : cases) {
			assertSame(biome[0] + " " + biome[1], biome[2], lookup.invoke(null, biome[0], biome[1]));
		}
	}

	@Test
	public void climateIsClampedAfterBiomes() {
		// At these columns of seed 1 the humidity noise runs past 1 and below 0
		WorldChunkManagerBeta manager = new WorldChunkManagerBeta(1);
		// Rows are x, z and the humidity expected after clamping: 1 where the noise runs above the
		// range, 0 where it runs below.
		int[][] columns = { { -8192, -8192, 1 }, { -8192, 7680, 0 } };
		for (int[] column : columns) {
			manager.func_76933_b(null, column[0], column[1], 1, 1);
			assertEquals(column[2], manager.humidity[0], 0.0D);
			// The array must hold getTemperature clamped into 0..1.
			assertEquals(Math.max(0.0F, Math.min(1.0F, manager.getTemperature(column[0], column[1]))), manager.temperature[0], 1e-6D);
		}
	}

	@Test
	public void setSeedKeepsTheSameSeedAndTakesAnother() {
		WorldChunkManagerBeta manager = new WorldChunkManagerBeta(5);
		int colour = manager.getGrassColor(300, 300);
		// Reseeding with the same seed keeps the colour; a new seed must match a fresh manager
		// built with it.
		manager.setSeed(5);
		assertEquals(colour, manager.getGrassColor(300, 300));
		manager.setSeed(6);
		assertEquals(new WorldChunkManagerBeta(6).getGrassColor(300, 300), manager.getGrassColor(300, 300));
		assertNotEquals(colour, manager.getGrassColor(300, 300));
	}

	@Test
	public void clayOnlyUnderWater() {
		// Chunks 0 0 to 1 1 of seed 1234 are land
		World world = JobsTest.beta(1234, false);
		// Even with the CLAY step denied at land chunk 0 0, none of chunks 0 0 to 1 1 may hold id
		// 82.
		assertEquals(Event.Result.DENY, JobsTest.decorate(world, Decorate.EventType.CLAY, 0, 0));
		for (int chunk = 0; chunk < 4; ++chunk) {
			assertEquals(0, JobsTest.count(world.getChunk(chunk / 2, chunk % 2), 82));
		}
	}

	@Test
	public void skyColourClampsTheTemperature() {
		World world = JobsTest.asClient(JobsTest.beta(1, true));
		for (final float value : new float[] { 30.0F, -30.0F }) {
			// Swaps the world's chunk manager for one with a fixed temperature, so only the sky's
			// clamp decides the colour.
			world.field_73011_w.field_76578_c = new WorldChunkManagerBeta(1) {
				@Override
				public float getTemperature(int x, int z) {
					return value;
				}
			};
			// The expected third of the temperature is clamped to -1..1: 30 gives 10, clamped to
			// 1, so hue 0.62222224 - 0.05 and saturation 0.6.
			float clamped = Math.signum(value);
			assertEquals(Color.getHSBColor(0.62222224F - clamped * 0.05F, 0.5F + clamped * 0.1F, 1.0F).getRGB(), world.getSkyColor(0, 0));
		}
	}

	public static class Capture implements IPacketHandler {
		final List<Packet250CustomPayload> packets = new ArrayList<Packet250CustomPayload>();

		@Override
		public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
			packets.add(packet);
		}
	}

	@Test
	public void seedPacket() {
		Capture capture = new Capture();
		// put returns the mod's handler, which is put back after the login and then serves as the
		// client's handler.
		IPacketHandler handler = FMLNetworkHandler.instance().channels.put(PacketHandler.name, capture);
		new PlayerTracker().onPlayerLogin(new EntityPlayer(JobsTest.beta(-77, true)));
		FMLNetworkHandler.instance().channels.put(PacketHandler.name, handler);
		// The payload starts with the seed as a big-endian long.
		assertEquals(-77L, ByteBuffer.wrap(capture.packets.get(0).field_73629_c).getLong());

		// A client world of another type ignores the seed
		World client = JobsTest.asClient(new World(3, WorldType.field_77139_a[0], true));
		int colour = Block.field_71980_u.colorMultiplier(client, 10, 64, 20);
		// Given the seed, the mod's handler must leave the grass of a slot-0 type client world
		// unchanged.
		handler.onPacketData(null, capture.packets.get(0), new EntityPlayer(client));
		assertEquals(colour, Block.field_71980_u.colorMultiplier(client, 10, 64, 20));
	}

	@Test
	public void noFreeWorldTypeSlot() {
		WorldTypeBeta beta = ModContainer.worldtype;
		List<LogRecord> logged = new ArrayList<LogRecord>();
		Handler log = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger.getLogger(ModContainer.name).addHandler(log);
		WorldType[] slots = WorldType.field_77139_a.clone();
		try {
			// Fills each empty slot, relying on the WorldType constructor to store itself at index
			// i.
			for (int i = 0; i < slots.length; ++i) {
				if (slots[i] == null) {
					new WorldType(i, "full" + i);
				}
			}
			// With no free slot, init must leave worldtype null and log exactly one warning on the
			// mod's logger.
			ModContainer.worldtype = null;
			new ModContainer().init(null);
			assertNull(ModContainer.worldtype);
			assertEquals(1, logged.size());
			assertEquals(Level.WARNING, logged.get(0).getLevel());
		} finally {
			Logger.getLogger(ModContainer.name).removeHandler(log);
			// Copies back the original slots and world type so later tests still find the mod's
			// type.
			System.arraycopy(slots, 0, WorldType.field_77139_a, 0, slots.length);
			ModContainer.worldtype = beta;
		}
	}
}
