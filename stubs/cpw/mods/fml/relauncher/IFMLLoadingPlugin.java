package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/** Stand-in for FML's coremod interface. */
public interface IFMLLoadingPlugin {
	String[] getLibraryRequestClass();

	String[] getASMTransformerClass();

	String getModContainerClass();

	String getSetupClass();

	void injectData(Map<String, Object> data);

	@Retention(RetentionPolicy.RUNTIME)
	public @interface MCVersion {
		String value();
	}
}
