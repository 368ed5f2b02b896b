package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for FML's network handler: the registered network mods and packet handlers. */
public class FMLNetworkHandler {
	private static final FMLNetworkHandler instance = new FMLNetworkHandler();
	/**
	 * These public collections have no FML counterpart; there, channel handlers live in
	 * NetworkRegistry.
	 */
	public final List<NetworkModHandler> mods = new ArrayList<NetworkModHandler>();
	public final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();

	public static FMLNetworkHandler instance() {
		return instance;
	}

	public void registerNetworkMod(NetworkModHandler handler) {
		mods.add(handler);
	}
}
