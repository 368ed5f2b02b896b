/*
 * Applies the seed that PlayerTracker sends on the WorldSeed channel. It reads the first eight
 * bytes of the payload as a big-endian long, which is ByteBuffer's default order, and passes it to
 * setSeed. This happens only when the receiving player's world uses WorldChunkManagerBeta; other
 * worlds ignore the packet. A payload shorter than eight bytes makes getLong throw
 * BufferUnderflowException.
 */
package uk.org.evrivik.betaworldgen;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.nio.ByteBuffer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.biome.WorldChunkManager;

public class PacketHandler implements IPacketHandler
{
	public static final String name = "WorldSeed";

	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	{
		World world = ((EntityPlayer)player).field_70170_p;
		WorldChunkManager chunkmanager = world.field_73011_w.field_76578_c;
		if (chunkmanager instanceof WorldChunkManagerBeta) {
			ByteBuffer buf = ByteBuffer.wrap(packet.field_73629_c);
			((WorldChunkManagerBeta)chunkmanager).setSeed(buf.getLong());
		}
	}
}
