package net.minecraft.launchwrapper;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

/**
 * Stand-in for launchwrapper's Launch and the start of FML's loading. Usage: SEED [CHUNKX CHUNKZ].
 * Finds the coremod by the FMLCorePlugin attribute of the manifests on the class path, registers
 * its transformers with a LaunchClassLoader and runs the host (cpw.mods.fml.common.Loader) inside
 * that loader, so the patched classes are the ones used.
 */
public class Launch {
	public static void main(String[] args) throws Exception {
		LaunchClassLoader loader = new LaunchClassLoader(Launch.class.getClassLoader());
		Object coremod = loadCoreMod(loader);
		loader.loadClass("cpw.mods.fml.common.Loader").getMethod("run", Object.class, String[].class).invoke(null, coremod, args);
	}

	/** Creates the coremod inside the loader and registers the transformers it names. */
	public static Object loadCoreMod(LaunchClassLoader loader) throws Exception {
		Enumeration<URL> manifests = loader.getParent().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			String name;
			try (InputStream in = manifests.nextElement().openStream()) {
				name = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
			}
			if (name != null) {
				Object coremod = loader.loadClass(name).getConstructor().newInstance();
				for (String transformer : (String[])coremod.getClass().getMethod("getASMTransformerClass").invoke(coremod)) {
					loader.registerTransformer(transformer);
				}
				return coremod;
			}
		}
		throw new IllegalStateException("No FMLCorePlugin in the manifests on the class path");
	}
}
