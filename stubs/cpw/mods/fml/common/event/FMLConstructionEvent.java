package cpw.mods.fml.common.event;

/** Stand-in for FML's lifecycle event of this name. */
public class FMLConstructionEvent {
}
