/*
 * Changes decoration for beta worlds only, by answering the event with DENY. The clay pass is
 * replaced by this class's own disc of clay, and both sand passes are switched off. Worlds of any
 * other type pass through untouched.
 */
package uk.org.evrivik.betaworldgen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

public class TerrainEvent
{
	@ForgeSubscribe
	public void populate(DecorateBiomeEvent.Decorate event) {
		// Only process our world type
		if (event.world.func_72912_H().func_76067_t() != ModContainer.worldtype)
			return;
				
		// The two nextInt calls come before generateClay's own draw on the same Random, so
		// reordering them changes placement for a given seed. Adding 8 to nextInt(16) puts the
		// spot 8 to 23 blocks past chunkX and chunkZ.
		if (event.type == DecorateBiomeEvent.Decorate.EventType.CLAY) {
			int x = event.chunkX + event.rand.nextInt(16) + 8;
			int z = event.chunkZ + event.rand.nextInt(16) + 8;
			generateClay(event.world, event.rand, x, event.world.func_72825_h(x, z), z);
			// DENY stops the default clay decoration, so only this disc is placed.
			event.setResult(Event.Result.DENY);
		} else if (event.type == DecorateBiomeEvent.Decorate.EventType.SAND
				|| event.type == DecorateBiomeEvent.Decorate.EventType.SAND_PASS2) {
			event.setResult(Event.Result.DENY);
		}
	}
	
	// Under water, replace dirt/sand/gravel in a small disc with clay
	private static void generateClay(World world, Random rand, int x, int y, int z)
	{
		Material material = world.func_72803_f(x, y, z);
		// Nothing is placed unless the material at the chosen spot is Material.field_76244_g.
		if (material != Material.field_76244_g) {
			return;
		}
		
		// The radius is 2 or 3, and a cell is kept when dx*dx + dz*dz <= radius*radius. At radius
		// 2, (2, 0) gives 4 and is kept, while (2, 1) gives 5 and is skipped.
		int radius = rand.nextInt(2) + 2;
		for (int x1 = x - radius; x1 <= x + radius; x1++) {
			for (int z1 = z - radius; z1 <= z + radius; z1++) {
				int dx = x1 - x;
				int dz = z1 - z;
				if (dx * dx + dz * dz > radius * radius) {
					continue;
				}
				// Three layers are checked, from one below y to one above. Only the three listed
				// block ids are replaced, with value 0 and flag 2.
				for (int y1 = y - 1; y1 <= y + 1; y1++) {
					int id = world.func_72798_a(x1, y1, z1);
					if (id == Block.field_71979_v.field_71990_ca || id == Block.field_71939_E.field_71990_ca || id == Block.field_71940_F.field_71990_ca) {
						world.func_72832_d(x1, y1, z1, Block.field_72041_aW.field_71990_ca, 0, 2);
					}
				}
			}
		}
	}
}
