// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's class offers getMain and getName, not getString.
 */
public class PluginDescriptionFile extends FileConfiguration {

	public PluginDescriptionFile(InputStream in) {
		load(in);
	}

	public String getVersion() {
		return getString("version");
	}
}
