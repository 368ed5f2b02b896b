/*
 * Supplies the tint colours for grass, tall grass, vines, leaves and sky. When the chunk manager
 * reached through the static Minecraft chain is a WorldChunkManagerBeta, colours come from its
 * temperature and humidity noise at the column. Otherwise grass and vine colours are the
 * per-channel average over the 3x3 columns around the block, and the sky falls back to
 * ForgeHooksClient. TallGrass and Leaves route through the grass and vine methods for some block
 * values.
 */
package uk.org.evrivik.betaworldgen;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraftforge.client.ForgeHooksClient;

public class Colorizer
{
	public static int GrassColorMultiplier(IBlockAccess world, int x, int y, int z)
	{
		// The chunk manager comes from the static Minecraft chain, not from the world argument, so
		// the beta check depends on that chain even when a different IBlockAccess is passed in.
		WorldChunkManager chunkmanager = Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76578_c;
		if (chunkmanager instanceof WorldChunkManagerBeta)
			return ((WorldChunkManagerBeta)chunkmanager).getGrassColor(x, z);

		// Average the biome grass colour over the surrounding 3x3 columns
		int red = 0;
		int green = 0;
		int blue = 0;
		for (int dz = -1; dz <= 1; dz++) {
			for (int dx = -1; dx <= 1; dx++) {
				int color = world.func_72807_a(x + dx, z + dz).func_76737_k();
				red += (color & 0xff0000) >> 16;
				green += (color & 0xff00) >> 8;
				blue += color & 0xff;
			}
		}
		// Each channel sums nine values of 0 to 255, at most 2295, so dividing by 9 brings it back
		// to 0-255. For example, red samples totalling 900 give 100 in bits 16-23.
		return (red / 9 & 0xff) << 16 | (green / 9 & 0xff) << 8 | blue / 9 & 0xff;
	}
	
	public static int TallGrassColorMultiplier(IBlockAccess world, int x, int y, int z)
	{
		// A value of 0 from func_72805_g gets white (0xffffff) as the multiplier, and any other
		// value takes the grass colour.
		if (world.func_72805_g(x, y, z) == 0)
			return 0xffffff;

		return GrassColorMultiplier(world, x, y, z);
	}

	public static int VineColorMultiplier(IBlockAccess world, int x, int y, int z)
	{
		WorldChunkManager chunkmanager = Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76578_c;
		if (chunkmanager instanceof WorldChunkManagerBeta)
			return ((WorldChunkManagerBeta)chunkmanager).getFoliageColor(x, z);

		// Average the biome foliage colour over the surrounding 3x3 columns
		int red = 0;
		int green = 0;
		int blue = 0;
		for (int dz = -1; dz <= 1; dz++) {
			for (int dx = -1; dx <= 1; dx++) {
				int color = world.func_72807_a(x + dx, z + dz).func_76726_l();
				red += (color & 0xff0000) >> 16;
				green += (color & 0xff00) >> 8;
				blue += color & 0xff;
			}
		}
		// Same averaging as the grass path, applied to func_76726_l values.
		return (red / 9 & 0xff) << 16 | (green / 9 & 0xff) << 8 | blue / 9 & 0xff;
	}

	public static int LeavesColorMultiplier(IBlockAccess world, int x, int y, int z)
	{
        int metadata = world.func_72805_g(x, y, z);
        
		// Only the low two bits select: 1 and 2 get fixed ColorizerFoliage colours, while 0 and 3
		// fall through to the vine colour. For example, 5 & 3 = 1.
		if ((metadata & 3) == 1)
		{
			return ColorizerFoliage.func_77466_a();
		}
		else if ((metadata & 3) == 2)
		{
			return ColorizerFoliage.func_77469_b();
		}

		return VineColorMultiplier(world, x, y, z);
	}
	
	public static int getSkyBlendColour(World world, int x, int z) {
		WorldChunkManager chunkmanager = Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76578_c;
		if (!(chunkmanager instanceof WorldChunkManagerBeta))
			return ForgeHooksClient.getSkyBlendColour(world, x, z);
		
		// getTemperature is not clamped, so dividing by 3 and clamping keeps the value in [-1, 1].
		// For example, 0.9 gives 0.3, hue 0.6072 and saturation 0.53 at full brightness.
		float temp = ((WorldChunkManagerBeta)chunkmanager).getTemperature(x, z) / 3.0f;
		if (temp < -1.0f) temp = -1.0f;
		if (temp > 1.0f) temp = 1.0f;
		return Color.getHSBColor(0.62222224f - temp * 0.05f, 0.5f + temp * 0.1f, 1.0f).getRGB();
	}
}
