/*
 * Sends the long from func_72905_C of the player's world as an eight-byte big-endian WorldSeed
 * payload on login, dimension change and respawn. The receiving side therefore gets the value
 * again each time the player enters a world, and PacketHandler there passes it to setSeed. Logout
 * sends nothing.
 */
package uk.org.evrivik.betaworldgen;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.nio.ByteBuffer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PlayerTracker implements IPlayerTracker
{
	@Override
	public void onPlayerLogin(EntityPlayer player) {
		// Long.SIZE / Byte.SIZE is 64 / 8 = 8 bytes, exactly one long.
		ByteBuffer buf = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
		buf.putLong(player.field_70170_p.func_72905_C());
		PacketDispatcher.sendPacketToPlayer(new Packet250CustomPayload(PacketHandler.name, buf.array()), (Player)player);
	}

	@Override
	public void onPlayerLogout(EntityPlayer player) {
	}

	@Override
	public void onPlayerChangedDimension(EntityPlayer player) {
		ByteBuffer buf = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
		buf.putLong(player.field_70170_p.func_72905_C());
		PacketDispatcher.sendPacketToPlayer(new Packet250CustomPayload(PacketHandler.name, buf.array()), (Player)player);
	}

	@Override
	public void onPlayerRespawn(EntityPlayer player) {
		ByteBuffer buf = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
		buf.putLong(player.field_70170_p.func_72905_C());
		PacketDispatcher.sendPacketToPlayer(new Packet250CustomPayload(PacketHandler.name, buf.array()), (Player)player);
	}
}
