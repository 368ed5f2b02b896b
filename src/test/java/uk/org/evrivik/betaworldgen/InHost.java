/*
 * Hands JUnit the test class as defined by a fresh LaunchClassLoader, so the tests run against the
 * mod as that loader loads it.
 */
package uk.org.evrivik.betaworldgen;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.runners.BlockJUnit4ClassRunner;

/**
 * Runs a test class inside its own LaunchClassLoader, after the start's loading steps: the coremod
 * found by its manifest, its transformer registered, its container loaded and its events posted.
 */
public class InHost extends BlockJUnit4ClassRunner {
	public InHost(Class<?> test) throws Exception {
		super(load(test));
	}

	private static Class<?> load(Class<?> test) throws Exception {
		LaunchClassLoader loader = new LaunchClassLoader(InHost.class.getClassLoader());
		Object coremod = Launch.loadCoreMod(loader);
		// Loader is looked up by name through the launch loader rather than linked directly, so it
		// is resolved by the same loader the test class comes from.
		loader.loadClass("cpw.mods.fml.common.Loader").getMethod("loadMod", Object.class).invoke(null, coremod);
		return loader.loadClass(test.getName());
	}
}
