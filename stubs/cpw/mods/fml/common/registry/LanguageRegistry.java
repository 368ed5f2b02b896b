package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for FML's LanguageRegistry, one language. */
public class LanguageRegistry {
	private static final LanguageRegistry instance = new LanguageRegistry();
	private final Map<String, String> strings = new HashMap<String, String>();

	public static LanguageRegistry instance() {
		return instance;
	}

	public void addStringLocalization(String key, String value) {
		strings.put(key, value);
	}

	/**
	 * An unknown key gives null here, where FML returns an empty string.
	 */
	public String getStringLocalization(String key) {
		return strings.get(key);
	}
}
