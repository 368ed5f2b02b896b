package net.minecraft.network;

/** Stand-in for the game's connection interface. */
public interface INetworkManager {
}
