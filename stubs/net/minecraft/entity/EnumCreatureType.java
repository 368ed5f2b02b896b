package net.minecraft.entity;

/** Stand-in for the game's creature types. */
public enum EnumCreatureType {
	/**
	 * Lacks the game's ambient and waterCreature types.
	 */
	monster, creature
}
