/*
 * Builds the FML network handler from ModContainer's @NetworkMod annotation and accepts any remote
 * version string, so no version check is made.
 */
package uk.org.evrivik.betaworldgen;

import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkModHandler;

public class NetworkHandler extends NetworkModHandler {

	public NetworkHandler(ModContainer container) {
		super(container, container.getClass().getAnnotation(NetworkMod.class));
		configureNetworkMod(container);
	}

	@Override
	public boolean acceptVersion(String version) {
		return true;
	}
}
