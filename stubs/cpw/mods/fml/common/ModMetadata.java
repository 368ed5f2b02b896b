package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FML's ModMetadata. */
public class ModMetadata {
	/**
	 * FML's ModMetadata has many more fields, such as url and credits.
	 */
	public String modId;
	public String name;
	public String version;
	public String description;
	public List<String> authorList = new ArrayList<String>();
}
