package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;

import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.NetworkModHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Stand-in for FML's mod loading and for the game's server and client, run by Launch inside its
 * LaunchClassLoader. It prints a labelled line for each answer it asks the mod for.
 */
public class Loader {
	/** Creates the coremod's container, hands it a bus and posts the lifecycle events on it. */
	public static DummyModContainer loadMod(Object coremod) throws ReflectiveOperationException {
		// Builds only the one coremod's container and stops after initialization; FML's loader
		// discovers every mod and also posts post-initialization events.
		DummyModContainer container = (DummyModContainer)Class.forName(((IFMLLoadingPlugin)coremod).getModContainerClass()).getConstructor().newInstance();
		EventBus bus = new EventBus();
		if (container.registerBus(bus, new LoadController())) {
			bus.post(new FMLConstructionEvent());
			bus.post(new FMLPreInitializationEvent());
			bus.post(new FMLInitializationEvent());
		}
		return container;
	}

	/**
	 * Not part of FML's Loader: reads the seed from args[0], and the chunk from args[1] and
	 * args[2] only when at least three arguments are given, else chunk 0 0.
	 */
	public static void run(Object coremod, String[] args) throws ReflectiveOperationException {
		long seed = Long.parseLong(args[0]);
		int chunkX = args.length > 2 ? Integer.parseInt(args[1]) : 0;
		int chunkZ = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		print("coremod", coremod.getClass().getName());
		print("transformers", String.join(" ", ((IFMLLoadingPlugin)coremod).getASMTransformerClass()));
		DummyModContainer container = loadMod(coremod);
		print("container", container.getClass().getName() + " " + container.getMetadata().modId + " " + container.getMetadata().version);
		WorldType type = WorldType.parseWorldType("beta");
		print("world type", type.id + " " + LanguageRegistry.instance().getStringLocalization("generator." + type.name));

		// The server: a world of the mod's type, its spawn point, the chunks around the given one
		World server = new World(seed, type, true);
		WorldChunkManager manager = server.func_72959_q();
		IChunkProvider provider = server.chunkProvider;
		print("chunk manager", manager.getClass().getName());
		print("chunk generator", provider.getClass().getName());
		ChunkPosition spawn = manager.func_76941_a(0, 0, 256, manager.func_76932_a(), new Random(seed));
		print("spawn", spawn == null ? "none" : spawn + " " + server.func_72807_a(spawn.x, spawn.z).name);
		for (int x = chunkX - 1; x <= chunkX + 1; ++x) {
			for (int z = chunkZ - 1; z <= chunkZ + 1; ++z) {
				server.getChunk(x, z);
			}
		}
		Chunk chunk = server.getChunk(chunkX, chunkZ);
		for (int z = 0; z < 16; ++z) {
			StringBuilder biomes = new StringBuilder();
			StringBuilder tops = new StringBuilder();
			for (int x = 0; x < 16; ++x) {
				int blockX = chunkX * 16 + x;
				int blockZ = chunkZ * 16 + z;
				biomes.append(String.format("%3d", chunk.func_76605_m()[x + z * 16]));
				tops.append(String.format("%3d", server.func_72798_a(blockX, server.func_72874_g(blockX, blockZ) - 1, blockZ)));
			}
			print("biome ids z=" + z, biomes);
			print("top blocks z=" + z, tops);
		}
		print("blocks before population", count(chunk));
		provider.func_73153_a(provider, chunkX, chunkZ);
		print("blocks after population", count(chunk));
		int x = chunkX * 16 + 8;
		int z = chunkZ * 16 + 8;
		print("monsters", provider.func_73155_a(EnumCreatureType.monster, x, 64, z));
		print("creatures", provider.func_73155_a(EnumCreatureType.creature, x, 64, z));
		print("nearest Stronghold", provider.func_73150_a(server, "Stronghold", x, 64, z));
		print("nearest Village", provider.func_73150_a(server, "Village", x, 64, z));

		// The client: a world of the same type with seed 0 until the server's seed arrives at login
		Minecraft mc = Minecraft.func_71410_x();
		World client = new World(0L, type, true);
		mc.field_71441_e = client;
		mc.field_71439_g = new EntityPlayer(client);
		colours("client before the seed", x, z);
		for (NetworkModHandler mod : FMLNetworkHandler.instance().mods) {
			print("accepts remote version 0.9", mod.acceptVersion("0.9"));
		}
		EntityPlayer player = new EntityPlayer(server);
		for (IPlayerTracker tracker : GameRegistry.playerTrackers) {
			tracker.onPlayerLogin(player);
		}
		colours("client after the seed", x, z);
		mc.field_71441_e = server;
		colours("server", x, z);
		mc.field_71441_e = client;
		int[][] placed = { { 18, 0 }, { 18, 1 }, { 18, 2 }, { 31, 0 }, { 31, 1 } };
		for (int i = 0; i < placed.length; ++i) {
			Block block = Block.blocksList[placed[i][0]];
			client.func_72832_d(x, 100 + i, z, block.field_71990_ca, placed[i][1], 2);
			print((block == Block.leaves ? "leaves" : "tall grass") + " metadata " + placed[i][1], hex(block.colorMultiplier(client, x, 100 + i, z)) + " sky " + hex(client.getSkyColor(x, z)));
		}
		World normal = new World(seed, WorldType.parseWorldType("default"), true);
		mc.field_71441_e = normal;
		colours("default type", x, z);
	}

	/** The grass, foliage and sky colours of the client's world at two columns. */
	private static void colours(String label, int x, int z) {
		World world = Minecraft.func_71410_x().field_71441_e;
		for (int[] column : new int[][] { { x, z }, { x + 700, z - 500 } }) {
			print(label + " at " + column[0] + " " + column[1], "grass " + hex(Block.field_71980_u.colorMultiplier(world, column[0], 64, column[1]))
				+ " foliage " + hex(Block.vine.colorMultiplier(world, column[0], 64, column[1])) + " sky " + hex(world.getSkyColor(column[0], column[1])));
		}
	}

	private static String count(Chunk chunk) {
		int[] counts = new int[256];
		for (byte block : chunk.blocks) {
			++counts[block & 255];
		}
		StringBuilder text = new StringBuilder();
		for (int id = 0; id < 256; ++id) {
			if (counts[id] > 0) {
				text.append(' ').append(id).append(':').append(counts[id]);
			}
		}
		return text.toString().trim();
	}

	private static String hex(int colour) {
		return String.format("%06x", colour & 0xffffff);
	}

	private static void print(String label, Object value) {
		System.out.println(label + ": " + value);
	}
}
