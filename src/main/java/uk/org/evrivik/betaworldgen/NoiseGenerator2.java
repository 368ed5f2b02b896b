/*
 * Gives one layer of 2D simplex noise: the constructor draws a random offset and shuffles a
 * 256-entry permutation table, populateNoiseArray shifts each sample by that offset and adds the
 * scaled noise into the caller's array, and noise sums falloff-weighted gradient contributions
 * from the three corners of the skewed-grid triangle holding the point.
 */
package uk.org.evrivik.betaworldgen;

import java.util.Random;

/**
 * One octave of 2D simplex noise for NoiseGeneratorOctaves2. Values lie about in -1..1 before the
 * amplitude.
 */
public class NoiseGenerator2
{
	/**
	 * Picked by hash % 12; each axis direction fills two of the twelve slots and each diagonal
	 * fills one.
	 */
	private static final int[][] gradients = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}, {0, 1}, {0, -1}};
	/** Skews a point onto the square grid, and unskews a grid point back onto the triangles. */
	private static final double skew = 0.5D * (Math.sqrt(3.0D) - 1.0D);
	private static final double unskew = (3.0D - Math.sqrt(3.0D)) / 6.0D;

	/** The permutation table, doubled so that two lookups need no wrap. */
	private int[] permutations = new int[512];
	private double xCoord;
	private double zCoord;

	public NoiseGenerator2(Random random)
	{
		// Both offsets are drawn before the shuffle, so this order of Random calls fixes all later
		// output for a seed.
		xCoord = random.nextDouble() * 256.0D;
		zCoord = random.nextDouble() * 256.0D;

		for (int i = 0; i < 256; ++i)
		{
			permutations[i] = i;
		}

		for (int i = 0; i < 256; ++i)
		{
			int j = i + random.nextInt(256 - i);
			int swap = permutations[i];
			permutations[i] = permutations[j];
			permutations[j] = swap;
			// Later swaps only reach higher slots, so slot i is already final and its copy at i +
			// 256 stays valid.
			permutations[i + 256] = permutations[i];
		}
	}

	/**
	 * Adds amplitude times the noise at ((x + i) * xScale, (z + j) * zScale) into
	 * array[i * zSize + j], x outer and z inner.
	 */
	public void populateNoiseArray(double[] array, double x, double z, int xSize, int zSize, double xScale, double zScale, double amplitude)
	{
		int index = 0;

		for (int i = 0; i < xSize; ++i)
		{
			double noiseX = (x + i) * xScale + xCoord;

			for (int j = 0; j < zSize; ++j)
			{
				array[index++] += noise(noiseX, (z + j) * zScale + zCoord) * amplitude;
			}
		}
	}

	private double noise(double x, double z)
	{
		// The cell of the skewed grid, and the point's offset from its first corner
		double s = (x + z) * skew;
		int cellX = (int)Math.floor(x + s);
		int cellZ = (int)Math.floor(z + s);
		double t = (cellX + cellZ) * unskew;
		double x0 = x - (cellX - t);
		double z0 = z - (cellZ - t);

		// The middle corner is one step in x below the diagonal and one step in z above it
		int stepX = x0 > z0 ? 1 : 0;
		int stepZ = 1 - stepX;
		// The largest table index then reached is 255 + 1 + permutations[256], at most 511, which
		// is inside the doubled table.
		int i = cellX & 255;
		int j = cellZ & 255;
		double sum = corner(permutations[i + permutations[j]], x0, z0);
		sum += corner(permutations[i + stepX + permutations[j + stepZ]], x0 - stepX + unskew, z0 - stepZ + unskew);
		sum += corner(permutations[i + 1 + permutations[j + 1]], x0 - 1.0D + 2.0D * unskew, z0 - 1.0D + 2.0D * unskew);
		// Scaled so that the result lies about in -1..1
		return 70.0D * sum;
	}

	private static double corner(int hash, double x, double z)
	{
		double t = 0.5D - x * x - z * z;

		if (t < 0.0D)
		{
			return 0.0D;
		}

		int[] gradient = gradients[hash % 12];
		t *= t;
		return t * t * (gradient[0] * x + gradient[1] * z);
	}
}
