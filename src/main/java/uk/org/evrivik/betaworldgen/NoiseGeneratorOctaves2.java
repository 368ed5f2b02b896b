/*
 * Sums several NoiseGenerator2 layers into one flat array. Each layer is built in turn from the
 * same Random, so the seed and the octave count fix every layer. Each later octave multiplies the
 * coordinate scale by lacunarity, and its amplitude is 0.55 divided by persistence raised to the
 * octave index.
 */
package uk.org.evrivik.betaworldgen;

import java.util.Random;

import net.minecraft.world.gen.NoiseGenerator;

public class NoiseGeneratorOctaves2 extends NoiseGenerator
{
    /** Collection of noise generation functions.  Output is combined to produce different octaves of noise. */
    private NoiseGenerator2[] generatorCollection;
    private int octaves;

    public NoiseGeneratorOctaves2(Random random, int octaves)
    {
        this.octaves = octaves;
        generatorCollection = new NoiseGenerator2[octaves];
        
		for (int i = 0; i < octaves; ++i)
        {
            generatorCollection[i] = new NoiseGenerator2(random);
        }
    }

    public double[] generateNoiseOctaves(double[] noiseArray, double xOffset, double zOffset, int xSize, int zSize, double xScale, double zScale, double lacunarity)
    {
		// The default persistence of 0.5 halves the divisor each octave, so each later octave's
		// amplitude doubles.
		return generateNoiseOctaves(noiseArray, xOffset, zOffset, xSize, zSize, xScale , zScale, lacunarity, 0.5D);
    }
    
    public double[] generateNoiseOctaves(double[] noiseArray, double xOffset, double zOffset, int xSize, int zSize, double xScale, double zScale, double lacunarity, double persistence)
    {
        // Both scales are divided by 1.5 first, so 0.025 becomes about 0.0167 before the octave
        // factor is applied.
        xScale /= 1.5D;
        zScale /= 1.5D;
        
		// A reused array is cleared over its whole length, not just xSize*zSize, so no values from
		// an earlier call remain; a new array already starts at zero.
		if (noiseArray == null || noiseArray.length < xSize * zSize)
		{
			noiseArray = new double[xSize * zSize];
		}
		else
		{
	        for (int i = 0; i < noiseArray.length; ++i)
	        {
	            noiseArray[i] = 0.0D;
	        }
		}
        
        double amplitudeDivisor = 1.0D;
        double scale = 1.0D;
		double baseAmplitude = 0.55;

		// With lacunarity 0.25 and persistence 0.5, the octaves get scales 1, 0.25 and 0.0625 and
		// amplitudes 0.55, 1.1 and 2.2, so the coarser octaves weigh more.
		for (int octave = 0; octave < octaves; ++octave)
        {
			generatorCollection[octave].populateNoiseArray(noiseArray, xOffset, zOffset, xSize, zSize, xScale * scale , zScale * scale, baseAmplitude / amplitudeDivisor);
            scale *= lacunarity;
            amplitudeDivisor *= persistence;
        }

        return noiseArray;
    }
}
