/*
 * Builds the plugin's chat output for players: a plain info block taken from the plugin
 * description, and a help list in which each registered command becomes a bold line that shows its
 * description on hover and runs the command on click. The plugin instance is held in a static
 * field, so setPlugin must be called before either send method, because both read the description
 * through it.
 */
package com.lormerix.zshops;

import java.util.Arrays;

import me.spoony.JSONChatLib.JSONChatClickEventType;
import me.spoony.JSONChatLib.JSONChatColor;
import me.spoony.JSONChatLib.JSONChatExtra;
import me.spoony.JSONChatLib.JSONChatFormat;
import me.spoony.JSONChatLib.JSONChatHoverEventType;
import me.spoony.JSONChatLib.JSONChatMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class Chat {

	private static ZShops plugin;

	public static void setPlugin(ZShops pluginInstance) {
		plugin = pluginInstance;
	}

	/**
	 * Sends one line per call: a framed title, name, author and version, a blank spacer line, then
	 * the description text.
	 */
	public static void sendInfo(Player player) {
		PluginDescriptionFile pdfFile = plugin.getDescription();
		player.sendMessage (ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Oo----oOo----oO " + pdfFile.getName()  + " Oo----oOo----oO");
		player.sendMessage (ChatColor.BOLD + "Name: " + ChatColor.RESET + pdfFile.getName());
		player.sendMessage (ChatColor.BOLD + "Author: " + ChatColor.RESET + "Corvin Ashdale");
		player.sendMessage (ChatColor.BOLD + "Version: " + ChatColor.RESET + pdfFile.getVersion());
		player.sendMessage ("");
		player.sendMessage (ChatColor.BOLD + "Description:");
		player.sendMessage (pdfFile.getDescription());
	}

	@SuppressWarnings("deprecation")
	public static void sendHelp(Player player) {
		PluginDescriptionFile pdfFile = plugin.getDescription();

		// The title repeats the framing used by sendInfo, but it is sent as a JSON message so it
		// matches the interactive lines that follow.
		JSONChatMessage toprow = new JSONChatMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Oo----oOo----oO " + pdfFile.getName()  + " Oo----oOo----oO", JSONChatColor.DARK_AQUA, null);
		toprow.sendToPlayer(player);

		JSONChatMessage information = new JSONChatMessage("Hover over commands for description!", JSONChatColor.WHITE, null);
		information.sendToPlayer(player);

		// Sends one message per entry from Commands.getCommands(); an empty list leaves only the
		// title and hint lines.
		for (Commands commandEntry : Commands.getCommands()) {
			String command = commandEntry.getCommand();
			String desc = commandEntry.getDesc();

			// The root text is empty, so all visible content comes from the single extra appended
			// below, which carries the bold purple command text.
			JSONChatMessage message = new JSONChatMessage("", JSONChatColor.AQUA, null);

			JSONChatExtra extra = new JSONChatExtra(command, JSONChatColor.DARK_PURPLE, Arrays.asList(JSONChatFormat.BOLD));
			extra.setHoverEvent(JSONChatHoverEventType.SHOW_TEXT, desc);
			// The click runs exactly the text shown, so each command string must be a runnable
			// command line.
			extra.setClickEvent(JSONChatClickEventType.RUN_COMMAND, command);

			message.addExtra(extra);
			message.sendToPlayer(player);
		}
	}

}
