/*
 * Tells the FML loader, by fully qualified name, which ASM transformer class and which mod
 * container class to use. No library request or setup class is given, and injectData ignores the
 * data map.
 */
package uk.org.evrivik.betaworldgen;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

@IFMLLoadingPlugin.MCVersion("1.6.4")
public class LoadingPlugin implements IFMLLoadingPlugin {
	@Override
	public String[] getLibraryRequestClass() {
		return null;
	}

	/**
	 * The loader receives class names as strings, so these must match the transformer's fully
	 * qualified name exactly.
	 */
	private static String[] transformers = new String[] {
		"uk.org.evrivik.betaworldgen.ClassTransformer"
	};
	
	@Override
	public String[] getASMTransformerClass() {
		return transformers;
	}

	@Override
	public String getModContainerClass() {
		return "uk.org.evrivik.betaworldgen.ModContainer";
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
	}
}
