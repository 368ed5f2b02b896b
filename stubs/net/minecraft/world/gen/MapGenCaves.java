package net.minecraft.world.gen;

/** Stand-in for the game's MapGenCaves; it cuts nothing here. */
public class MapGenCaves extends MapGenBase {
}
