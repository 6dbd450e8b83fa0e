// Stand-in for the host (Forge 36): what mods.toml says of a mod file, and the file.
package net.minecraftforge.fml.loading.moddiscovery;

/**
 * Holds one mod id, while Forge's lists every mod in mods.toml.
 */
public class ModFileInfo {
	private final String modId;
	private final ModFile file;

	public ModFileInfo(String modId, ModFile file) {
		this.modId = modId;
		this.file = file;
	}

	public String getModId() {
		return modId;
	}

	public ModFile getFile() {
		return file;
	}
}
