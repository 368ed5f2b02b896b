package net.minecraft.block.material;

/** Stand-in for the game's Material: whether a block is liquid or solid. */
public class Material {
	public static final Material air = new Material(false, false);
	public static final Material field_76244_g = new Material(true, false);
	public static final Material lava = new Material(true, false);
	public static final Material rock = new Material(false, true);
	public static final Material plants = new Material(false, false);

	public final boolean liquid;
	public final boolean solid;

	public Material(boolean liquid, boolean solid) {
		this.liquid = liquid;
		this.solid = solid;
	}
}
