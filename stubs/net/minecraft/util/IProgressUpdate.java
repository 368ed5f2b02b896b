package net.minecraft.util;

/** Stand-in for the game's progress interface. */
public interface IProgressUpdate {
}
