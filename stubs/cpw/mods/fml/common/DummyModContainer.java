package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;

/** Stand-in for FML's DummyModContainer: a container that holds its metadata and takes no bus. */
public class DummyModContainer {
	private final ModMetadata md;

	public DummyModContainer(ModMetadata md) {
		this.md = md;
	}

	public ModMetadata getMetadata() {
		return md;
	}

	public boolean registerBus(EventBus bus, LoadController controller) {
		return false;
	}
}
