// Stand-in for Bukkit's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's is a final class, not a FileConfiguration.
 */
public class PluginDescriptionFile extends FileConfiguration {
	public PluginDescriptionFile(InputStream in) {
		super(in);
	}

	public String getName() {
		return (String) values.get("name");
	}

	public String getVersion() {
		return (String) values.get("version");
	}

	public String getDescription() {
		return (String) values.get("description");
	}

	public String getMain() {
		return (String) values.get("main");
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) values.get("commands");
	}
}
