// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	private final File configFile = new File(Bukkit.getServer().pluginsFolder, description.getString("name") + "/config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Bundled and disk values share one map here; Bukkit keeps bundled values as separate
			// defaults.
			config = new FileConfiguration();
			config.load(getResource("config.yml"));
			try (InputStream in = new FileInputStream(configFile)) {
				config.load(in);
			} catch (IOException e) {
				// none on disk yet
			}
		}
		return config;
	}

	/**
	 * Bukkit's version logs write failures instead of throwing.
	 */
	public void saveDefaultConfig() throws IOException {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = getResource("config.yml")) {
				Files.copy(in, configFile.toPath());
			}
		}
	}

	private InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
