/*
 * Lists the plug-in's chat commands, each pairing the text a player types with its description;
 * getCommands gives them in declaration order, through values().
 */
package com.lormerix.zshops;

public enum Commands {
	INFO("/zshops", "Shows information about ZShops."),
	HELP("/zshops help", "Shows these commands."),
	SIGN("/zshops sign", "Shows how to setup a sign.");

	private final String command;
	private final String desc;

	Commands(String command, String desc) {
		this.command = command;
		this.desc = desc;
	}

	public static Commands[] getCommands() {
		return values();
	}

	public String getCommand() {
		return command;
	}

	public String getDesc() {
		return desc;
	}
}
