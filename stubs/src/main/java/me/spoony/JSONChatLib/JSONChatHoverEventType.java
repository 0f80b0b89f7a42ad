// Stand-in for ChatLib's hover actions.
package me.spoony.JSONChatLib;

public enum JSONChatHoverEventType {
	SHOW_TEXT
}
