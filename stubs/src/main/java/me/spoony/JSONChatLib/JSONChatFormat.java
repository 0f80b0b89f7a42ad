// Stand-in for ChatLib's chat formats.
package me.spoony.JSONChatLib;

public enum JSONChatFormat {
	BOLD
}
