package net.minecraft.world.gen;

import java.util.Arrays;
import java.util.Random;

/**
 * Stand-in for the game's octave noise: improved gradient (Perlin) noise, each octave with its own
 * permutation and offsets drawn from the Random in order. Octave i samples at the scale divided by
 * 2^i and adds its value times 2^i.
 */
public class NoiseGeneratorOctaves extends NoiseGenerator {
	private final int[][] permutations;
	private final double[][] offsets;

	public NoiseGeneratorOctaves(Random random, int octaves) {
		permutations = new int[octaves][512];
		offsets = new double[octaves][3];
		for (int octave = 0; octave < octaves; ++octave) {
			int[] p = permutations[octave];
			for (int i = 0; i < 3; ++i) {
				offsets[octave][i] = random.nextDouble() * 256.0D;
			}
			for (int i = 0; i < 256; ++i) {
				p[i] = i;
			}
			for (int i = 0; i < 256; ++i) {
				int j = i + random.nextInt(256 - i);
				int swap = p[i];
				p[i] = p[j];
				p[j] = swap;
				p[i + 256] = p[i];
			}
		}
	}

	/** 3D noise, indexed (x * zSize + z) * ySize + y. */
	public double[] func_76304_a(double[] array, double x, double y, double z, int xSize, int ySize, int zSize, double xScale, double yScale, double zScale) {
		if (array == null || array.length < xSize * ySize * zSize) {
			array = new double[xSize * ySize * zSize];
		} else {
			Arrays.fill(array, 0.0D);
		}
		double amplitude = 1.0D;
		for (int octave = 0; octave < permutations.length; ++octave) {
			double[] offset = offsets[octave];
			int index = 0;
			for (int i = 0; i < xSize; ++i) {
				for (int k = 0; k < zSize; ++k) {
					for (int j = 0; j < ySize; ++j) {
						// x and z are not reduced here, while the game wraps them modulo 16777216
						// before sampling to keep precision.
						array[index++] += noise(permutations[octave], (x + i) * xScale / amplitude + offset[0], (y + j) * yScale / amplitude + offset[1], (z + k) * zScale / amplitude + offset[2]) * amplitude;
					}
				}
			}
			amplitude *= 2.0D;
		}
		return array;
	}

	/** 2D noise, indexed x * zSize + z. */
	public double[] func_76305_a(double[] array, double x, double z, int xSize, int zSize, double xScale, double zScale, double unused) {
		return func_76304_a(array, x, 0.0D, z, xSize, 1, zSize, xScale, 1.0D, zScale);
	}

	private static double noise(int[] p, double x, double y, double z) {
		double floorX = Math.floor(x);
		double floorY = Math.floor(y);
		double floorZ = Math.floor(z);
		int cx = (int)((long)floorX & 255);
		int cy = (int)((long)floorY & 255);
		int cz = (int)((long)floorZ & 255);
		x -= floorX;
		y -= floorY;
		z -= floorZ;
		double u = fade(x);
		double v = fade(y);
		double w = fade(z);
		int a = p[cx] + cy;
		int aa = p[a] + cz;
		int ab = p[a + 1] + cz;
		int b = p[cx + 1] + cy;
		int ba = p[b] + cz;
		int bb = p[b + 1] + cz;
		return lerp(w, lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)), lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
			lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)), lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	private static double grad(int hash, double x, double y, double z) {
		int h = hash & 15;
		double u = h < 8 ? x : y;
		double v = h < 4 ? y : h == 12 || h == 14 ? x : z;
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}
}
