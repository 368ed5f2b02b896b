/*
 * Replaces the biome layout with climate noise. Three octave generators seeded from the world seed
 * give temperature, humidity and a blend value per column; these are mixed, curved, clamped to [0,
 * 1] and looked up in a 64 by 64 biome table. func_76933_b fills biome arrays and leaves the
 * clamped climate in the public arrays, and func_76931_a chooses between the parent's cache and
 * that fill for the two area searches. The single-column methods used by Colorizer share the noise
 * buffer with func_76933_b, so every call overwrites it, and setSeed rebuilds the generators when
 * a different seed arrives.
 */
package uk.org.evrivik.betaworldgen;

import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

public class WorldChunkManagerBeta extends WorldChunkManager
{
	private NoiseGeneratorOctaves2 temperatureNoiseGen;
	private NoiseGeneratorOctaves2 humidityNoiseGen;
	private NoiseGeneratorOctaves2 blendNoiseGen;
	private BiomeGenBase[] biomes;
	/**
	 * These hold the clamped temperature and humidity from the last func_76933_b call, in
	 * column-major order, and double as its noise buffers.
	 */
	public double[] temperature;
	public double[] humidity;
	/**
	 * Scratch buffer shared by every method here; each generateNoiseOctaves call overwrites it.
	 */
	private double[] noise;

	/**
	 * Holds 64 * 64 cells at index x + z * 64, where x is the temperature step and z the humidity
	 * step.
	 */
	private static BiomeGenBase[] biomeLookupTable = new BiomeGenBase[4096];
	
	static {
		for (int x = 0; x < 64; x++) {
			for (int z = 0; z < 64; z++) {
				// Dividing by 63 maps steps 0-63 onto 0.0-1.0 inclusive, so step 63 is exactly
				// 1.0.
				biomeLookupTable[x + z * 64] = getBiome(x / 63.0f, z / 63.0f);
			}
		}
	}
	
	private long seed;
	
	public WorldChunkManagerBeta(long seed)
	{
		// Each generator gets its own multiplier on the seed so their Random streams differ, and
		// the same seed always yields the same generators. setSeed repeats these lines, so the two
		// must change together.
		temperatureNoiseGen = new NoiseGeneratorOctaves2(new Random(seed * 9871L), 4);
		humidityNoiseGen = new NoiseGeneratorOctaves2(new Random(seed * 39811L), 4);
		blendNoiseGen = new NoiseGeneratorOctaves2(new Random(seed * 543321L), 2);		
		this.seed = seed;
	}
	
	public void setSeed(long seed)
	{
		// An unchanged seed keeps the existing generators.
		if (this.seed != seed) {
			temperatureNoiseGen = new NoiseGeneratorOctaves2(new Random(seed * 9871L), 4);
			humidityNoiseGen = new NoiseGeneratorOctaves2(new Random(seed * 39811L), 4);
			blendNoiseGen = new NoiseGeneratorOctaves2(new Random(seed * 543321L), 2);		
			this.seed = seed;
		}
	}

	public float getTemperature(int x, int z) 
	{
		// blend is copied into a local before the buffer is reused for temperature, because the
		// next call overwrites noise[0].
		noise = blendNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.025D, 0.025D, 0.5882352941176471D);
		double blend = noise[0] * 1.1D + 0.5D;

		noise = temperatureNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.025D, 0.025D, 0.25D);
		
		double tempWeight = 0.01D;
		// With noise 0 and blend 0.5: 0.7 * 0.99 + 0.5 * 0.01 = 0.698, then 1 - 0.302^2 gives
		// about 0.909. Unlike the other methods, this result is not clamped.
		double temperature = (noise[0] * 0.15D + 0.7D) * (1.0D - tempWeight) + blend * tempWeight;
		temperature = 1.0D - (1.0D - temperature) * (1.0D - temperature);
		return (float)temperature;
	}
	
	public int getGrassColor(int x, int z) 
	{
		noise = blendNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.025D, 0.025D, 0.5882352941176471D);
		double blend = noise[0] * 1.1D + 0.5D;

		noise = temperatureNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.025D, 0.025D, 0.25D);
		
		double tempWeight = 0.01D;
		double temperature = (noise[0] * 0.15D + 0.7D) * (1.0D - tempWeight) + blend * tempWeight;

		noise = humidityNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.05D, 0.05D, 0.3333333333333333D);
		double humidWeight = 0.002D;
		// With noise 0 and blend 0.5, humidity is 0.5 * 0.998 + 0.5 * 0.002 = 0.5.
		double humidity = (noise[0] * 0.15D + 0.5D) * (1.0D - humidWeight) + blend * humidWeight;

		temperature = 1.0D - (1.0D - temperature) * (1.0D - temperature);
		
		// Clamped to [0, 1] before the colour lookup, as func_76933_b does.
		if (temperature < 0.0D) temperature = 0.0D;
		if (temperature > 1.0D) temperature = 1.0D;
		if (humidity < 0.0D) humidity = 0.0D;
		if (humidity > 1.0D) humidity = 1.0D;
		
		return ColorizerGrass.func_77480_a(temperature, humidity);
	}
	
	/**
	 * Uses the same climate steps as getGrassColor; only the final colour lookup differs.
	 */
	public int getFoliageColor(int x, int z) 
	{
		noise = blendNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.025D, 0.025D, 0.5882352941176471D);
		double blend = noise[0] * 1.1D + 0.5D;

		noise = temperatureNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.025D, 0.025D, 0.25D);
		
		double tempWeight = 0.01D;
		double temperature = (noise[0] * 0.15D + 0.7D) * (1.0D - tempWeight) + blend * tempWeight;

		noise = humidityNoiseGen.generateNoiseOctaves(noise, x, z, 1, 1, 0.05D, 0.05D, 0.3333333333333333D);
		double humidWeight = 0.002D;
		double humidity = (noise[0] * 0.15D + 0.5D) * (1.0D - humidWeight) + blend * humidWeight;

		temperature = 1.0D - (1.0D - temperature) * (1.0D - temperature);
		
		if (temperature < 0.0D) temperature = 0.0D;
		if (temperature > 1.0D) temperature = 1.0D;
		if (humidity < 0.0D) humidity = 0.0D;
		if (humidity > 1.0D) humidity = 1.0D;
		
		return ColorizerFoliage.func_77470_a(temperature, humidity);
	}

	@Override
	public float[] func_76936_a(float[] values, int x, int z, int width, int depth)
	{
		// Returns the caller's array as given, without filling it.
		return values;
	}

	@Override
	public float[] func_76934_b(float[] values, int x, int z, int width, int depth)
	{
		return values;
	}

	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] bases, int x, int z, int width, int depth)
	{
		// Any call ends in UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] bases, int x, int z, int width, int depth)
	{
		// A caller's array is reused when it holds at least width*depth entries, and only that
		// prefix is written.
		if (bases == null || bases.length < width * depth)
		{
			bases = new BiomeGenBase[width * depth];
		}
		
		temperature = temperatureNoiseGen.generateNoiseOctaves(temperature, x, z, width, depth, 0.025D, 0.025D, 0.25D);
		humidity = humidityNoiseGen.generateNoiseOctaves(humidity, x, z, width, depth, 0.05D, 0.05D, 0.3333333333333333D);
		noise = blendNoiseGen.generateNoiseOctaves(noise, x, z, width, depth, 0.025D, 0.025D, 0.5882352941176471D);
		int index = 0;
		int biomeIndex;
		
		for (int column = 0; column < width; ++column)
		{
			// Noise is stored column by column, biomes row by row
			biomeIndex = column;

			// The noise index runs column * depth + row, while biomeIndex is column + row * width.
			// With a 16 by 16 area, column 2 row 3 is noise index 35 and biome index 50.
			for (int row = 0; row < depth; ++row)
			{
				double temp = temperature[index];
				double humid = humidity[index];
				
				double blend = noise[index] * 1.1D + 0.5D;
				double weight = 0.01D;
				// Blend contributes 1% of temperature and 0.2% of humidity. The square curve then
				// pushes temperature toward 1; for example, 0.6 becomes 0.84.
				temp = (temp * 0.15D + 0.7D) * (1.0D - weight) + blend * weight;
				weight = 0.002D;
				humid = (humid * 0.15D + 0.5D) * (1.0D - weight) + blend * weight;
				temp = 1.0D - (1.0D - temp) * (1.0D - temp);

				if (temp < 0.0D)
				{
					temp = 0.0D;
				}

				if (humid < 0.0D)
				{
					humid = 0.0D;
				}

				if (temp > 1.0D)
				{
					temp = 1.0D;
				}

				if (humid > 1.0D)
				{
					humid = 1.0D;
				}

				// Writing back replaces the raw noise, so after the call these arrays hold clamped
				// climate values.
				temperature[index] = temp;
				humidity[index] = humid;
				bases[biomeIndex] = getBiomeFromLookup(temp, humid);
				biomeIndex += width;
				index++;
			}
		}

		return bases;
	}

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] bases, int x, int z, int width, int depth, boolean useCache)
	{
		// Only a 16 by 16 area on a 16-block boundary with useCache goes to the parent's cached
		// path. For example, x = 32 passes (32 & 15 = 0) but x = 40 does not (8).
		if (useCache && width == 16 && depth == 16 && (x & 15) == 0 && (z & 15) == 0)
		{
			return super.func_76931_a(bases, x, z, width, depth, useCache);
		}
		else
		{
			return func_76933_b(bases, x, z, width, depth);
		}
	}

	public boolean func_76940_a(int x, int z, int radius, List allowed)
    {
        int minX = x - radius;
        int minZ = z - radius;
        int maxX = x + radius;
        int maxZ = z + radius;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
		// width is 2 * radius + 1, which is always odd and never 16, so this call always takes the
		// func_76933_b path. Radius 2 checks 5 * 5 = 25 columns.
		biomes = func_76931_a(biomes, minX, minZ, width, depth, true);

        // Stops at the first column not in allowed, so it returns true only when every column is
        // allowed.
        for (int i = 0; i < width * depth; ++i)
        {
            if (!allowed.contains(biomes[i]))
            {
                return false;
            }
        }

        return true;
    }
	
	public ChunkPosition func_76941_a(int x, int z, int radius, List allowed, Random random)
    {
        int minX = x - radius;
        int minZ = z - radius;
        int maxX = x + radius;
        int maxZ = z + radius;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        ChunkPosition position = null;
        int found = 0;

		biomes = func_76931_a(biomes, minX, minZ, width, depth, true);
		
        for (int i = 0; i < width * depth; ++i)
        {
            // i % width and i / width follow the row-major layout that func_76933_b writes, with x
            // varying fastest.
            int posX = minX + i % width;
            int posZ = minZ + i / width;

            // The first match is taken without a draw, and the nth match replaces it with chance
            // 1/n, so each match is equally likely; the third, for example, wins with chance 1/3.
            // null is returned when nothing matches.
            if (allowed.contains(biomes[i]) && (position == null || random.nextInt(found + 1) == 0))
            {
                // Only x and z carry the result; y is always 0.
                position = new ChunkPosition(posX, 0, posZ);
                ++found;
            }
        }

        return position;
    }
	
	private static BiomeGenBase getBiomeFromLookup(double temperature, double humidity)
	{
		// Inputs must already be in [0, 1] or the index falls outside the table, so callers clamp
		// first. For example, 0.5 and 0.25 round to steps 32 and 16, giving index 32 + 16 * 64 =
		// 1056.
		int x = (int)Math.round(temperature * 63.0);
		int z = (int)Math.round(humidity * 63.0);
		return biomeLookupTable[x + z * 64];
	}
	
	private static BiomeGenBase getBiome(float temperature, float humidity)
	{
		// Products below 0.2 choose only by temperature band: below 0.5, below 0.95, or above.
		// Otherwise the cold band gives one biome and the two warmer bands split again at 0.8. For
		// example, temperature 0.9 and humidity 0.95 give 0.855 and field_76780_h.
		float wetness = temperature * humidity;
		if (wetness < 0.2f) {
			if (temperature < 0.5f) {
				return BiomeGenBase.field_76774_n;
			} else if (temperature < 0.95f) {
				return BiomeGenBase.field_76772_c;
			} else {
				return BiomeGenBase.field_76769_d;
			}
		} else {
			if (temperature < 0.5f) {
				return BiomeGenBase.field_76768_g;
			} else if (temperature < 0.95f) {
				if (wetness > 0.8f) {
					return BiomeGenBase.field_76780_h;
				} else {
					return BiomeGenBase.field_76767_f;
				}
			} else {
				if (wetness > 0.8f) {
					return BiomeGenBase.field_76782_w;
				} else {
					return BiomeGenBase.field_76772_c;
				}
			}
		}
	}
}
