package net.minecraft.world.gen;

/** Stand-in for the game's empty noise base class. */
public class NoiseGenerator {
}
