package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for launchwrapper's LaunchClassLoader: defines the game's, Forge's, FML's and the mod's
 * classes itself from its parent's resources, passing each through the registered transformers,
 * and leaves everything else (java, launchwrapper, ASM, Guava) to its parent.
 */
public class LaunchClassLoader extends ClassLoader {
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

	public LaunchClassLoader(ClassLoader parent) {
		super(parent);
	}

	public void registerTransformer(String name) throws ReflectiveOperationException {
		transformers.add((IClassTransformer)loadClass(name).getConstructor().newInstance());
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name.startsWith("net.minecraft.launchwrapper.") || !(name.startsWith("net.minecraft") || name.startsWith("cpw.mods.") || name.startsWith("uk.org.evrivik."))) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			return loaded != null ? loaded : findClass(name);
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			byte[] bytes = in.readAllBytes();
			for (IClassTransformer transformer : transformers) {
				// Both names are the same here, while the game's loader passes the renamed class
				// name as the second.
				bytes = transformer.transform(name, name, bytes);
			}
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
