package net.minecraft.world;

/** Stand-in for the game's grass palette: a plain formula stands in for the art. */
public class ColorizerGrass {
	public static int func_77480_a(double temperature, double humidity) {
		return (int)(70 + 120 * temperature) << 16 | (int)(110 + 90 * humidity) << 8 | (int)(40 + 50 * (1 - temperature));
	}
}
