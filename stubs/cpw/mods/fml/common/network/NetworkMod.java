package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's @NetworkMod. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
	/**
	 * No defaults here, unlike FML, where these elements are optional.
	 */
	boolean clientSideRequired();

	boolean serverSideRequired();

	String[] channels();

	Class<? extends IPacketHandler> packetHandler();
}
