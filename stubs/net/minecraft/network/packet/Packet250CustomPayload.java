package net.minecraft.network.packet;

/** Stand-in for the game's custom payload packet: a channel and its data. */
public class Packet250CustomPayload {
	public String field_73630_a;
	public byte[] field_73629_c;

	/**
	 * Unlike the game's packet, this keeps no length and checks no size limit.
	 */
	public Packet250CustomPayload(String channel, byte[] data) {
		this.field_73630_a = channel;
		this.field_73629_c = data;
	}
}
