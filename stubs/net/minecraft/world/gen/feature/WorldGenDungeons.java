package net.minecraft.world.gen.feature;

/** Stand-in for the game's dungeons; it places nothing here. */
public class WorldGenDungeons extends WorldGenerator {
}
