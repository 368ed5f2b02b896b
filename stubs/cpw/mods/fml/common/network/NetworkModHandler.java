package cpw.mods.fml.common.network;

import cpw.mods.fml.common.DummyModContainer;

/** Stand-in for FML's NetworkModHandler. */
public class NetworkModHandler {
	private final Object mod;
	private final NetworkMod annotation;

	public NetworkModHandler(Object mod, NetworkMod annotation) {
		this.mod = mod;
		this.annotation = annotation;
	}

	/** Registers one instance of the annotation's packet handler for each of its channels. */
	public void configureNetworkMod(Object mod) {
		try {
			IPacketHandler handler = annotation.packetHandler().getConstructor().newInstance();
			for (String channel : annotation.channels()) {
				FMLNetworkHandler.instance().channels.put(channel, handler);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Asked at login with the remote side's version; by default only the mod's own is accepted. */
	public boolean acceptVersion(String version) {
		// Compares exact version strings only; FML also honours a declared version range or check
		// method.
		return ((DummyModContainer)mod).getMetadata().version.equals(version);
	}
}
