/*
 * Builds and populates chunks using layered octave noise. func_73154_d seeds the shared Random
 * from the chunk coordinates and fetches the biomes. It then calls generateTerrain, which asks
 * initializeNoiseField for a 5x17x5 grid of density values and interpolates it into a 16x128x16
 * block array. Next come replaceBlocksForBiome, the cave and ravine carvers and, when map features
 * are on, the structure generators. func_73153_a later reseeds the same Random from the world seed
 * and places lakes, dungeons, biome decorations, mobs, ice and snow, between Forge Pre and Post
 * events. The noise arrays are fields reused as buffers between calls, and every step draws from
 * one Random, so the order of its calls decides the output for a given seed.
 */
package uk.org.evrivik.betaworldgen;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSand;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.SpawnerAnimals;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.MapGenBase;
import net.minecraft.world.gen.MapGenCaves;
import net.minecraft.world.gen.MapGenRavine;
import net.minecraft.world.gen.NoiseGeneratorOctaves;
import net.minecraft.world.gen.feature.MapGenScatteredFeature;
import net.minecraft.world.gen.feature.WorldGenDungeons;
import net.minecraft.world.gen.feature.WorldGenLakes;
import net.minecraft.world.gen.structure.MapGenMineshaft;
import net.minecraft.world.gen.structure.MapGenStronghold;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class ChunkProviderBeta implements IChunkProvider
{
	/** RNG. */
    private Random rand;

    /** A NoiseGeneratorOctaves used in generating terrain */
	private NoiseGeneratorOctaves lowNoiseGen;
	/**
	 * Second 16-octave terrain noise; initializeNoiseField mixes lowNoiseGen and this one by the
	 * blend noise.
	 */
	private NoiseGeneratorOctaves highNoiseGen;
	/**
	 * Eight octaves, sampled at 684.412/80 horizontally and 684.412/160 vertically, and mapped to
	 * (v/10+1)/2 to choose between the low and high noise.
	 */
	private NoiseGeneratorOctaves blendNoiseGen;
	/**
	 * Sets the per-column surface depth in replaceBlocksForBiome as noise/3 + 3 plus a random
	 * jitter below 0.25.
	 */
	private NoiseGeneratorOctaves stoneNoiseGen;
	/**
	 * Two-dimensional, one value per grid column, controlling how steeply density falls off around
	 * the column's centre height.
	 */
	private NoiseGeneratorOctaves scaleNoiseGen;
	/**
	 * Two-dimensional, one value per grid column, shifting the column's centre height up or down.
	 */
	private NoiseGeneratorOctaves depthNoiseGen;
	/**
	 * Sampled twice per chunk with x and z swapped, giving separate sand and gravel patterns from
	 * one generator.
	 */
	private NoiseGeneratorOctaves sandGravelNoiseGen;

    /** Reference to the World object. */
    private World worldObj;

    /** are map structures going to be generated (e.g. strongholds) */
    private final boolean mapFeaturesEnabled;
    /**
     * Holds 5*5*17 = 425 density samples; initializeNoiseField allocates it on the first call and
     * refills it on later ones.
     */
    private double[] noiseArray;
	/**
	 * One value per column of a 16x16 chunk; each sampling call is handed the old array to refill.
	 */
	private double[] sandNoise = new double[256];
	private double[] gravelNoise = new double[256];
	private double[] stoneNoise = new double[256];

    /** The cave generator. */
    private MapGenBase caveGenerator = new MapGenCaves();

    /** Holds Stronghold Generator */
    private MapGenStronghold strongholdGenerator = new MapGenStronghold();

    /** Holds Village Generator */
    private MapGenVillage villageGenerator = new MapGenVillage();

    /** Holds Mineshaft Generator */
    private MapGenMineshaft mineshaftGenerator = new MapGenMineshaft();

    /**
     * Also consulted by func_73155_a to choose spawn lists inside its structures.
     */
    private MapGenScatteredFeature scatteredFeatureGenerator = new MapGenScatteredFeature();

    /** Holds ravine generator */
    private MapGenBase ravineGenerator = new MapGenRavine();

	/** The biomes that are used to generate the chunk */
	private BiomeGenBase[] biomesForGeneration;
	private double[] blendNoiseArray;
	/** A double array that hold terrain noise from lowNoiseGen */
	private double[] lowNoiseArray;
	/** A double array that hold terrain noise from highNoiseGen */
	private double[] highNoiseArray;
	/** A double array that holds terrain noise */
	private double[] scaleNoiseArray;
	/**
	 * Sized 5*5 like scaleNoiseArray, indexed by the same running index2d.
	 */
	private double[] depthNoiseArray;

    /**
     * All generators draw their permutations from one Random in a fixed order, so reordering these
     * lines changes the terrain produced for the same seed.
     */
    public ChunkProviderBeta(World world, long seed, boolean mapFeaturesEnabled)
    {
        this.worldObj = world;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        this.rand = new Random(seed);

        lowNoiseGen = new NoiseGeneratorOctaves(this.rand, 16);
        highNoiseGen = new NoiseGeneratorOctaves(this.rand, 16);
        blendNoiseGen = new NoiseGeneratorOctaves(this.rand, 8);
        sandGravelNoiseGen = new NoiseGeneratorOctaves(this.rand, 4);
        stoneNoiseGen = new NoiseGeneratorOctaves(this.rand, 4);
        scaleNoiseGen = new NoiseGeneratorOctaves(this.rand, 10);
        depthNoiseGen = new NoiseGeneratorOctaves(this.rand, 16);

    }

	/**
	 * Fills blocks by trilinear interpolation of the coarse density grid: each cell of 4x8x4
	 * blocks blends its eight corner samples.
	 */
	private void generateTerrain(int chunkX, int chunkZ, byte[] blocks)
	{
		// Four horizontal cells of 4 blocks and 16 vertical cells of 8 blocks cover 16x128x16; the
		// grid needs one extra point on each axis, hence sizes 5, 17 and 5.
		byte cellsXZ = 4;
		byte cellsY = 16;
		byte seaLevel = 63;
		int sizeX = cellsXZ + 1;
		byte sizeY = 17;
		int sizeZ = cellsXZ + 1;
		// Grid origin is in cell units, so chunk 2 starts at grid x 8.
		this.noiseArray = initializeNoiseField(this.noiseArray, chunkX * cellsXZ, 0, chunkZ * cellsXZ, sizeX, sizeY, sizeZ);

		for (int cellX = 0; cellX < cellsXZ; ++cellX)
		{
			for (int cellZ = 0; cellZ < cellsXZ; ++cellZ)
			{
				for (int cellY = 0; cellY < cellsY; ++cellY)
				{
					double yStep = 0.125D;
					// Grid index is (x*sizeZ + z)*sizeY + y, matching the x, z, y loop order of
					// initializeNoiseField; cellX=1, cellZ=2, cellY=3 gives (1*5+2)*17+3 = 122.
					double noiseA = this.noiseArray[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
					double noiseB = this.noiseArray[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
					double noiseC = this.noiseArray[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
					double noiseD = this.noiseArray[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
					// Per-block vertical increment: one eighth of the difference to the next grid
					// layer up.
					double deltaA = (this.noiseArray[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - noiseA) * yStep;
					double deltaB = (this.noiseArray[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - noiseB) * yStep;
					double deltaC = (this.noiseArray[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - noiseC) * yStep;
					double deltaD = (this.noiseArray[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - noiseD) * yStep;

					for (int subY = 0; subY < 8; ++subY)
					{
						double xStep = 0.25D;
						double lerpLow = noiseA;
						double lerpHigh = noiseB;
						// Moves the two z-edge values a quarter of the way toward the next x
						// column per block.
						double lerpLowStep = (noiseC - noiseA) * xStep;
						double lerpHighStep = (noiseD - noiseB) * xStep;

						for (int subX = 0; subX < 4; ++subX)
						{
							// Shift binds looser than + and tighter than |, so this is x*2048 +
							// z*128 + y; subX=1, cellX=2, cellZ=1, cellY=3, subY=5 gives 9*2048 +
							// 4*128 + 29 = 18973.
							int index = subX + cellX * 4 << 11 | 0 + cellZ * 4 << 7 | cellY * 8 + subY;
							// Adding 128 moves one block along z at the same x and y.
							short indexStep = 128;
							double zStep = 0.25D;
							double density = lerpLow;
							double densityStep = (lerpHigh - lerpLow) * zStep;

							for (int subZ = 0; subZ < 4; ++subZ)
							{
							    // Positive density gives Block.field_71981_t; empty space below y
							    // 63 becomes Block.field_71943_B; anything else stays 0.
							    if (density > 0.0D)
                                {
                                    blocks[index] = (byte) Block.field_71981_t.field_71990_ca;
                                }
                                else if (cellY* 8 + subY < seaLevel)
                                {
                                    blocks[index] = (byte) Block.field_71943_B.field_71990_ca;
                                }
                                else if (cellY* 8 + subY < seaLevel)
                                {
                                    blocks[index] = (byte) Block.field_71981_t.field_71990_ca;
                                }
                                else
                                {
                                    blocks[index] = 0;
                                }

								index += indexStep;
								density += densityStep;
							}

							// After four z samples, step both edges one block along x.
							lerpLow += lerpLowStep;
							lerpHigh += lerpHighStep;
						}

						// Advance the four corner values one block up for the next sub-layer.
						noiseA += deltaA;
						noiseB += deltaB;
						noiseC += deltaC;
						noiseD += deltaD;
					}
				}
			}
		}
	}

	/**
	 * Scans each column top-down and rewrites the upper layers of every solid run with the biome's
	 * top and filler blocks, addressing blocks as (z*16 + x)*128 + y.
	 */
	private void replaceBlocksForBiome(int chunkX, int chunkZ, byte[] blocks, BiomeGenBase[] biomes)
	{
		byte seaLevel = 63;
		double noiseScale = 0.03125D;
		// Step 0.0625 per block; one layer of 16x16 columns.
		this.sandNoise = this.sandGravelNoiseGen.func_76304_a(this.sandNoise, chunkX * 16, 0.0D, chunkZ * 16, 16, 1, 16, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);
		this.gravelNoise = this.sandGravelNoiseGen.func_76304_a(this.gravelNoise, chunkZ * 16, 0.0D, chunkX * 16, 16, 1, 16, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);
		this.stoneNoise = this.stoneNoiseGen.func_76304_a(this.stoneNoise, chunkX * 16, 0.0D, chunkZ * 16, 16, 1, 16, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);

		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				BiomeGenBase biome = biomes[z + x * 16];
				float temperature = biome.func_76743_j();
				// Sand when noise plus a random jitter up to 0.2 exceeds 0; gravel needs its own
				// noise to exceed 3.
				int sand = this.sandNoise[x + z * 16] + this.rand.nextDouble() * 0.2D > 0.0D ? 1 : 0;
				int gravel = this.gravelNoise[x * 16 + z] + this.rand.nextDouble() * 0.2D > 3.0D ? 1 : 0;
				// stoneNoise 1.5 gives int(0.5 + 3 + up to 0.25) = 3; stoneNoise -7.5 gives
				// int(0.6) = 0, which makes bare stone.
				int depth = (int)(this.stoneNoise[x + z * 16] / 3.0D + 3.0D + this.rand.nextDouble() * 0.25D);
				// -1 means no surface has started in the current solid run; otherwise it counts
				// filler blocks still to place.
				int remaining = -1;
				byte topBlock = biome.field_76752_A;
				byte fillerBlock = biome.field_76753_B;

				for (int y = 127; y >= 0; --y)
				{
					int index = (z * 16 + x) * 128 + y;

					// The bottom layer is always Block.field_71986_z, whatever the earlier pass
					// put there.
					if (y == 0)
					{
						blocks[index] = (byte) Block.field_71986_z.field_71990_ca;
					}
					else
					{
						byte block = blocks[index];

						if (block == 0)
						{
							// Air ends the run, so the next solid block below starts a fresh
							// surface, as under an overhang.
							remaining = -1;
						}
						else if (block == Block.field_71981_t.field_71990_ca)
						{
							if (remaining == -1)
							{
								// A depth of zero or less leaves the top empty and keeps
								// Block.field_71981_t as filler.
								if (depth <= 0)
								{
									topBlock = 0;
									fillerBlock = (byte) Block.field_71981_t.field_71990_ca;
								}
								else if (y <= seaLevel + 1)
								{
	                                if (sand > 0)
	                                {
	                                    topBlock = (byte) Block.field_71939_E.field_71990_ca;
	                                    fillerBlock = (byte) Block.field_71939_E.field_71990_ca;
	                                }
	                                else if (gravel > 0)
	                                {
	                                    topBlock = (byte) Block.field_71940_F.field_71990_ca;
	                                    fillerBlock = (byte) Block.field_71940_F.field_71990_ca;
	                                }
	                                else
	                                {
	                                    topBlock = biome.field_76752_A;
	                                    fillerBlock = biome.field_76753_B;
	                                }
								}

								// A submerged empty top becomes Block.field_72036_aT when the
								// biome temperature is below 0.15, otherwise Block.field_71943_B.
								if (y < seaLevel && topBlock == 0)
								{
									if (temperature < 0.15F)
									{
										topBlock = (byte) Block.field_72036_aT.field_71990_ca;
									}
									else
									{
										topBlock = (byte) Block.field_71943_B.field_71990_ca;
									}
								}

								remaining = depth;

								// The top block is used only at y 62 or higher; deeper surfaces
								// start with filler.
								if (y >= seaLevel - 1)
								{
									blocks[index] = topBlock;
								}
								else
								{
									blocks[index] = fillerBlock;
								}
							}
							else if (remaining > 0)
							{
								// Each further solid block in the run uses one unit of depth.
								--remaining;
								blocks[index] = fillerBlock;

								// When a sand filler run ends, 0 to 3 more blocks of
								// Block.field_71957_Q follow.
								if (remaining == 0 && fillerBlock == Block.field_71939_E.field_71990_ca)
								{
									remaining = this.rand.nextInt(4);
									fillerBlock = (byte) Block.field_71957_Q.field_71990_ca;
								}
							}

							// y is at least 1 here, so index-1 is the block below in the same
							// column; over air, sand becomes Block.field_71957_Q and gravel
							// becomes Block.field_71981_t.
							if (blocks[index - 1] == 0)
							{
								if (blocks[index] == Block.field_71939_E.field_71990_ca)
								{
									blocks[index] = (byte) Block.field_71957_Q.field_71990_ca;
								}
								else if (blocks[index] == Block.field_71940_F.field_71990_ca)
								{
									blocks[index] = (byte) Block.field_71981_t.field_71990_ca;
								}
							}
						}
					}
				}
			}
		}
	}

    /**
     * loads or generates the chunk at the chunk location specified
     */
    public Chunk func_73158_c(int chunkX, int chunkZ)
    {
        // Every request regenerates the chunk from scratch.
        return this.func_73154_d(chunkX, chunkZ);
    }

    /**
     * Will return back a chunk, if it doesn't exist and its not a MP client it will generates all the blocks for the
     * specified chunk from the map seed and chunk seed
     */
    public Chunk func_73154_d(int chunkX, int chunkZ)
    {
        // Reseeds from chunk coordinates only; the world seed enters through the noise generators
        // built in the constructor.
        this.rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
        // 16*16*128 blocks.
        byte[] blocks = new byte[32768];

        this.biomesForGeneration = this.worldObj.func_72959_q().func_76933_b(this.biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16);

        // Terrain must come before replaceBlocksForBiome, which reads the stone and air it leaves,
        // and before the carvers that cut into it.
        this.generateTerrain(chunkX, chunkZ, blocks);
        this.replaceBlocksForBiome(chunkX, chunkZ, blocks, this.biomesForGeneration);
        this.caveGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
        this.ravineGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);

        if (this.mapFeaturesEnabled)
        {
        	this.mineshaftGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
            this.villageGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
            this.strongholdGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
            this.scatteredFeatureGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, blocks);
        }

        Chunk chunk = new Chunk(this.worldObj, blocks, chunkX, chunkZ);
        byte[] biomeArray = chunk.func_76605_m();

        // Copies each generated biome's id byte into the chunk, one entry per column.
        for (int i = 0; i < biomeArray.length; ++i)
        {
            biomeArray[i] = (byte)this.biomesForGeneration[i].field_76756_M;
        }

        chunk.func_76603_b();
        return chunk;
    }


	/**
	 * Returns density samples for a sizeX*sizeY*sizeZ grid: blended 3D noise minus a height
	 * falloff shaped by 2D scale and depth noise and by climate.
	 */
	private double[] initializeNoiseField(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ)
	{
		// Allocates only when null; a non-null array is assumed to be large enough.
		if (noise == null)
		{
			noise = new double[sizeX * sizeY * sizeZ];
		}

		double horizontalScale = 684.412D;
		double verticalScale = 684.412D;
		// The cast throws ClassCastException unless the world uses WorldChunkManagerBeta.
		WorldChunkManagerBeta chunkManager = (WorldChunkManagerBeta)this.worldObj.func_72959_q();
		double[] temperatures = chunkManager.temperature;
		double[] humidities = chunkManager.humidity;

		this.scaleNoiseArray = this.scaleNoiseGen.func_76305_a(this.scaleNoiseArray, x, z, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
		this.depthNoiseArray = this.depthNoiseGen.func_76305_a(this.depthNoiseArray, x, z, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
		this.blendNoiseArray = this.blendNoiseGen.func_76304_a(this.blendNoiseArray, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 160.0D, horizontalScale / 80.0D);
		this.lowNoiseArray = this.lowNoiseGen.func_76304_a(this.lowNoiseArray, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		this.highNoiseArray = this.highNoiseGen.func_76304_a(this.highNoiseArray, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);

		int index3d = 0;
		int index2d = 0;
		// 16/5 = 3, so climate is read at columns 1, 4, 7, 10 and 13 of the chunk.
		int step = 16 / sizeX;

		for (int cellX = 0; cellX < sizeX; ++cellX)
		{
			int sampleX = cellX * step + step / 2;

			for (int cellZ = 0; cellZ < sizeZ; ++cellZ)
			{
				int sampleZ = cellZ * step + step / 2;
				double temperature = temperatures[sampleX * 16 + sampleZ];
				// climateFactor = 1 - (1 - humidity*temperature)^4; humidity 0.8 and temperature
				// 0.5 give 1 - 0.6^4 = 0.8704.
				double wetness = humidities[sampleX * 16 + sampleZ] * temperature;
				double climateFactor = 1.0D - wetness;
				climateFactor *= climateFactor;
				climateFactor *= climateFactor;
				climateFactor = 1.0D - climateFactor;
				double scale = (this.scaleNoiseArray[index2d] + 256.0D) / 512.0D;
				scale *= climateFactor;

				if (scale > 1.0D)
				{
					scale = 1.0D;
				}

				double depth = this.depthNoiseArray[index2d] / 8000.0D;

				// Negative noise is reflected and shrunk to 30 percent.
				if (depth < 0.0D)
				{
					depth = -depth * 0.3D;
				}

				depth = depth * 3.0D - 2.0D;

				// Negative depth ends in [-0.357, 0) (-1 / 1.4 / 2) and zeroes the scale.
				if (depth < 0.0D)
				{
					depth /= 2.0D;

					if (depth < -1.0D)
					{
						depth = -1.0D;
					}

					depth /= 1.4D;
					depth /= 2.0D;
					scale = 0.0D;
				}
				else
				{
					// Positive depth is capped at 1 and then divided by 8, giving at most 0.125.
					if (depth > 1.0D)
					{
						depth = 1.0D;
					}

					depth /= 8.0D;
				}

				if (scale < 0.0D)
				{
					scale = 0.0D;
				}

				// Scale is now between 0.5 and 1.5.
				scale += 0.5D;
				depth = depth * sizeY / 16.0D;
				// centreY = 8.5 + depth*17/16*4; depth 0.125 gives about 9.03.
				double centreY = sizeY / 2.0D + depth * 4.0D;
				++index2d;

				for (int cellY = 0; cellY < sizeY; ++cellY)
				{
				    double offset = 0.0D;
					// Below the centre the falloff is negative and quadrupled, so subtracting it
					// adds density; scale 1, centreY 8.5 and cellY 5 add 168, while cellY 12
					// removes 42.
					double falloff = (cellY - centreY) * 12.0D / scale;

					if (falloff < 0.0D)
					{
						falloff *= 4.0D;
					}

					double lowNoise = this.lowNoiseArray[index3d] / 512.0D;
					double highNoise = this.highNoiseArray[index3d] / 512.0D;
					double blend = (this.blendNoiseArray[index3d] / 10.0D + 1.0D) / 2.0D;
					double density;

					// Blend outside 0 to 1 clamps to pure low or pure high noise.
					if (blend < 0.0D)
					{
						density = lowNoise;
					}
					else if (blend > 1.0D)
					{
						density = highNoise;
					}
					else
					{
						density = lowNoise + (highNoise - lowNoise) * blend;
					}

					density -= falloff;
					double topFade;

					// fade the top layers towards solid air
					if (cellY > sizeY - 4)
					{
						// With sizeY 17, layers 14, 15 and 16 get weights 1/3, 2/3 and 1, so the
						// top layer is exactly -10.
						topFade = (cellY - (sizeY - 4)) / 3.0D;
						density = density * (1.0D - topFade) + -10.0D * topFade;
					}

					// Written in x, z, y order, the order generateTerrain reads.
					noise[index3d] = density;
					++index3d;
				}
			}
		}

		return noise;
	}

    /**
     * Checks to see if a chunk exists at x, y
     */
    public boolean func_73149_a(int chunkX, int chunkZ)
    {
        // Every chunk is treated as present.
        return true;
    }

	public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ)
	{
		// Static flag set for the whole populate pass and cleared at its end.
		BlockSand.field_72192_a = true;
		int blockX = chunkX * 16;
		int blockZ = chunkZ * 16;
		// Biome sampled at the far corner of this chunk.
		BiomeGenBase biome = this.worldObj.func_72807_a(blockX + 16, blockZ + 16);
		this.rand.setSeed(this.worldObj.func_72905_C());
		// Division and multiplication by 2 followed by +1 make each multiplier odd.
		long seedX = this.rand.nextLong() / 2L * 2L + 1L;
		long seedZ = this.rand.nextLong() / 2L * 2L + 1L;
		// Addition binds tighter than ^, so the seed is (chunkX*seedX + chunkZ*seedZ) XOR the
		// world seed.
		this.rand.setSeed(chunkX * seedX + chunkZ * seedZ ^ this.worldObj.func_72905_C());
		boolean hasVillage = false;

		// Posted before structures run, so it always reports no village.
		MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Pre(provider, worldObj, rand, chunkX, chunkZ, hasVillage));

		if (this.mapFeaturesEnabled)
        {
            this.mineshaftGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
            // Only the village result is kept; it suppresses both lake kinds below.
            hasVillage = this.villageGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
            this.strongholdGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
            this.scatteredFeatureGenerator.func_75051_a(this.worldObj, this.rand, chunkX, chunkZ);
        }

		// A 1 in 4 chance outside biome field_76769_d; the Random is drawn before the event check,
		// so the stream advances even when the event cancels.
		if (biome != BiomeGenBase.field_76769_d && !hasVillage && this.rand.nextInt(4) == 0 && TerrainGen.populate(provider, worldObj, rand, chunkX, chunkZ, hasVillage, PopulateChunkEvent.Populate.EventType.LAKE))
		{
			// Offsets of 8 to 23 place features across the neighbouring chunks' edges.
			int x = blockX + this.rand.nextInt(16) + 8;
			int y = this.rand.nextInt(128);
			int z = blockZ + this.rand.nextInt(16) + 8;
			(new WorldGenLakes(Block.field_71943_B.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
		}

		if (!hasVillage && this.rand.nextInt(8) == 0 && TerrainGen.populate(provider, worldObj, rand, chunkX, chunkZ, hasVillage, PopulateChunkEvent.Populate.EventType.LAVA))
		{
			int x = blockX + this.rand.nextInt(16) + 8;
			// Nested bound 8 to 127 biases heights low.
			int y = this.rand.nextInt(this.rand.nextInt(120) + 8);
			int z = blockZ + this.rand.nextInt(16) + 8;

			// Below y 63 always, higher only 1 time in 10.
			if (y < 63 || this.rand.nextInt(10) == 0)
			{
				(new WorldGenLakes(Block.field_71938_D.field_71990_ca)).func_76484_a(this.worldObj, this.rand, x, y, z);
			}
		}

		if (TerrainGen.populate(provider, worldObj, rand, chunkX, chunkZ, hasVillage, PopulateChunkEvent.Populate.EventType.DUNGEON))
		{
			// Eight placement attempts per chunk.
			for (int i = 0; i < 8; ++i)
			{
				int x = blockX + this.rand.nextInt(16) + 8;
				int y = this.rand.nextInt(128);
				int z = blockZ + this.rand.nextInt(16) + 8;
				(new WorldGenDungeons()).func_76484_a(this.worldObj, this.rand, x, y, z);
			}
		}

		biome.func_76728_a(this.worldObj, this.rand, blockX, blockZ);
		SpawnerAnimals.func_77191_a(this.worldObj, biome, blockX + 8, blockZ + 8, 16, 16, this.rand);
		// Shifts the origin so the ice and snow pass covers the same offset area as the features.
		blockX += 8;
		blockZ += 8;

		if (TerrainGen.populate(provider, worldObj, rand, chunkX, chunkZ, hasVillage, PopulateChunkEvent.Populate.EventType.ICE))
		{
			for (int dx = 0; dx < 16; ++dx)
			{
				for (int dz = 0; dz < 16; ++dz)
				{
					// Checks both the block just below the reported height and the one at it.
					int height = this.worldObj.func_72874_g(blockX + dx, blockZ + dz);

					if (this.worldObj.func_72884_u(dx + blockX, height - 1, dz + blockZ))
					{
						this.worldObj.func_72832_d(dx + blockX, height - 1, dz + blockZ, Block.field_72036_aT.field_71990_ca, 0, 2);
					}

					if (this.worldObj.func_72858_w(dx + blockX, height, dz + blockZ))
					{
						this.worldObj.func_72832_d(dx + blockX, height, dz + blockZ, Block.field_72037_aS.field_71990_ca, 0, 2);
					}
				}
			}
		}

		// Posted after every feature, with the final village flag.
		MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(provider, worldObj, rand, chunkX, chunkZ, hasVillage));

		BlockSand.field_72192_a = false;
	}

    /**
     * Two modes of operation: if passed true, save all Chunks in one go. If passed false, save up to two chunks.
     * Return true if all chunks have been saved.
     */
    public boolean func_73151_a(boolean saveAll, IProgressUpdate progress)
    {
        // Reports success without writing anything.
        return true;
    }

	public void func_104112_b()
	{}

    public boolean func_73156_b()
    {
        return false;
    }

    /**
     * Returns if the IChunkProvider supports saving.
     */
    public boolean func_73157_c()
    {
        return true;
    }

    /**
     * Converts the instance data to a readable string.
     */
    public String func_73148_d()
    {
        // Fixed name, whatever the settings.
        return "RandomLevelSource";
    }

    /**
     * Returns a list of creatures of the specified type that can spawn at the given location.
     */
    public List func_73155_a(EnumCreatureType type, int x, int y, int z)
    {
        BiomeGenBase biome = this.worldObj.func_72807_a(x, z);
        // Null without a biome; monsters in biome field_76780_h inside a scattered feature use
        // that feature's list.
        return biome == null ? null : (biome == BiomeGenBase.field_76780_h && type == EnumCreatureType.monster && this.scatteredFeatureGenerator.func_143030_a(x, y, z) ? this.scatteredFeatureGenerator.func_82667_a() : biome.func_76747_a(type));
    }

    /**
     * Returns the location of the closest structure of the specified type. If not found returns null.
     */
    public ChunkPosition func_73150_a(World world, String name, int x, int y, int z)
    {
        // Only "Stronghold" is answered; any other name gives null.
        return "Stronghold".equals(name) && this.strongholdGenerator != null ? this.strongholdGenerator.func_75050_a(world, x, y, z) : null;
    }

    public int func_73152_e()
    {
        return 0;
    }

    /**
     * Runs the structure generators with a null block array and does nothing when map features are
     * off.
     */
    public void func_82695_e(int chunkX, int chunkZ) {
        if (this.mapFeaturesEnabled)
        {
        	this.mineshaftGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
            this.villageGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
            this.strongholdGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
            this.scatteredFeatureGenerator.func_75036_a(this, this.worldObj, chunkX, chunkZ, null);
        }
    }
}
