package net.minecraftforge.client;

import net.minecraft.world.World;

/** Stand-in for Forge's ForgeHooksClient. */
public class ForgeHooksClient {
	/** The sky colour blended over the 5 x 5 columns around: bluer where colder, paler where warmer. */
	public static int getSkyBlendColour(World world, int x, int z) {
		float temperature = 0.0F;
		for (int dx = -2; dx <= 2; ++dx) {
			for (int dz = -2; dz <= 2; ++dz) {
				temperature += world.func_72807_a(x + dx, z + dz).func_76743_j() / 25.0F;
			}
		}
		temperature = Math.min(temperature, 2.0F);
		// The colour formula is this stub's own; Forge averages the sky colours the nearby biomes
		// give.
		return (int)(100.0F + 50.0F * temperature) << 16 | (int)(150.0F + 40.0F * temperature) << 8 | 255;
	}
}
