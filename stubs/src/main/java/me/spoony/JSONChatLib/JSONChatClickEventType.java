// Stand-in for ChatLib's click actions.
package me.spoony.JSONChatLib;

public enum JSONChatClickEventType {
	RUN_COMMAND
}
