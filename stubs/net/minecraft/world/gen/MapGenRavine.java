package net.minecraft.world.gen;

/** Stand-in for the game's MapGenRavine; it cuts nothing here. */
public class MapGenRavine extends MapGenBase {
}
