// Stand-in for ChatLib's chat colours.
package me.spoony.JSONChatLib;

public enum JSONChatColor {
	DARK_AQUA, WHITE, AQUA, DARK_PURPLE
}
