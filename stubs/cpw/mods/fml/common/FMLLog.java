package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for FML's log: one java.util.logging logger per channel. */
public class FMLLog {
	public static void log(String channel, Level level, String format, Object... data) {
		Logger.getLogger(channel).log(level, String.format(format, data));
	}
}
