// Stand-in for ChatLib's JSON chat message.
package me.spoony.JSONChatLib;

import java.util.List;

import org.bukkit.entity.Player;

public class JSONChatMessage extends JSONChatExtra {
	public JSONChatMessage(String text, JSONChatColor color, List<JSONChatFormat> formats) {
		super(text, color, formats);
	}

	public void addExtra(JSONChatExtra extra) {
		extras.add(extra);
	}

	public void sendToPlayer(Player player) {
		player.sendMessage(toString());
	}
}
