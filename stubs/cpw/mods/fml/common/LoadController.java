package cpw.mods.fml.common;

/** Stand-in for FML's LoadController, handed to registerBus. */
public class LoadController {
}
