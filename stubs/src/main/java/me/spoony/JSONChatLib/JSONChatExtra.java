// Stand-in for ChatLib's JSON chat part.
package me.spoony.JSONChatLib;

import java.util.ArrayList;
import java.util.List;

public class JSONChatExtra {
	private String json;
	final List<JSONChatExtra> extras = new ArrayList<>();

	public JSONChatExtra(String text, JSONChatColor color, List<JSONChatFormat> formats) {
		json = "{\"text\":" + quote(text) + ",\"color\":\"" + color.name().toLowerCase() + "\"";
		if (formats != null)
			for (JSONChatFormat format : formats)
				json += ",\"" + format.name().toLowerCase() + "\":true";
	}

	public void setHoverEvent(JSONChatHoverEventType action, String value) {
		addEvent("hoverEvent", action, value);
	}

	public void setClickEvent(JSONChatClickEventType action, String value) {
		addEvent("clickEvent", action, value);
	}

	private void addEvent(String name, Enum<?> action, String value) {
		json += ",\"" + name + "\":{\"action\":\"" + action.name().toLowerCase() + "\",\"value\":" + quote(value) + "}";
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public String toString() {
		return json + (extras.isEmpty() ? "" : ",\"extra\":" + extras) + "}";
	}
}
