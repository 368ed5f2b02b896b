package cpw.mods.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Stand-in for FML's PacketDispatcher. There is no connection: a packet sent to a player reaches
 * the client's handler of its channel at once, with the client's player.
 */
public class PacketDispatcher {
	/**
	 * The player argument is never read.
	 */
	public static void sendPacketToPlayer(Packet250CustomPayload packet, Player player) {
		IPacketHandler handler = FMLNetworkHandler.instance().channels.get(packet.field_73630_a);
		if (handler != null) {
			handler.onPacketData(null, packet, Minecraft.func_71410_x().field_71439_g);
		}
	}
}
