package net.minecraft.world;

/** Stand-in for the game's foliage palette: a plain formula stands in for the art. */
public class ColorizerFoliage {
	public static int func_77470_a(double temperature, double humidity) {
		return (int)(50 + 100 * temperature) << 16 | (int)(100 + 80 * humidity) << 8 | (int)(30 + 40 * (1 - humidity));
	}

	/** Pine. */
	public static int func_77466_a() {
		return 0x619961;
	}

	/** Birch. */
	public static int func_77469_b() {
		return 0x80a755;
	}
}
