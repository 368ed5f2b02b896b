/*
 * Registers the mod with FML and wires its parts together across the lifecycle events.
 * Construction registers the network handler built from this class's @NetworkMod annotation, and
 * pre-init adds the terrain decoration listener and the player tracker. Init creates the beta
 * world type in the first free slot of WorldType.field_77139_a. TerrainEvent reads the static
 * worldtype to recognise beta worlds, and it stays null if no free slot is found.
 */
package uk.org.evrivik.betaworldgen;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import net.minecraft.world.WorldType;
import net.minecraftforge.common.MinecraftForge;

/**
 * NetworkHandler reads this annotation back from the class, and the channel name is shared with
 * PacketHandler and PlayerTracker.
 */
@NetworkMod(
	clientSideRequired = true, 
	serverSideRequired = false,
	channels={ PacketHandler.name },
	packetHandler = PacketHandler.class)
public class ModContainer extends DummyModContainer {
	public static final String name = "BetaWorldGen";
	// Set only by init, and null before it runs or when every slot is taken.
	public static WorldTypeBeta worldtype;

	public ModContainer() {
		super(new ModMetadata());
		ModMetadata md = getMetadata();
		md.modId = name;
		md.name = "Beta World Generator";
		md.version = "1.0";
		md.authorList.add("Alex Example");
		md.description = "This mod adds a new world type that uses the world generator from Minecraft Beta 1.7 updated to use the standard biomes. It also sets the grass, foliage and sky colours based on the temperature/rainfall map rather than the biome.";
	}

	@Override
	public boolean registerBus(EventBus bus, LoadController controller) {
		// Registering on the Guava bus is what delivers the @Subscribe methods below; without it
		// none of them run.
		bus.register(this);
		return true;
	}

	@Subscribe
	public void construction(FMLConstructionEvent event) {
		FMLNetworkHandler.instance().registerNetworkMod(new NetworkHandler(this));
	}

	@Subscribe
	public void preinit(FMLPreInitializationEvent event) {
		MinecraftForge.TERRAIN_GEN_BUS.register(new TerrainEvent());
		GameRegistry.registerPlayerTracker(new PlayerTracker());
	}
	
	@Subscribe
	public void init(FMLInitializationEvent event) {
		// Look for an unused world type ID and add our custom type
		for(int i=0; i<WorldType.field_77139_a.length; i++){
			// Scans from index 0 and takes the first null entry, so the ID depends on which slots
			// are already filled when init runs.
			if (WorldType.field_77139_a[i] == null) {
				FMLLog.log(name, Level.INFO, "Adding WorldType Beta with ID=%d", i);
				worldtype = new WorldTypeBeta(i, "beta");
				LanguageRegistry.instance().addStringLocalization("generator.beta", "Beta");
				return;
			}
		}
		FMLLog.log(name, Level.WARNING, "Unable to find unused WorldType ID");
	}
}
