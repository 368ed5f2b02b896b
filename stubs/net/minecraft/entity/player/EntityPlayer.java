package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import net.minecraft.world.World;

/** Stand-in for the game's player: the world it is in. */
public class EntityPlayer implements Player {
	public World field_70170_p;

	public EntityPlayer(World world) {
		this.field_70170_p = world;
	}
}
