// Stand-in for Bukkit's sign state.
package org.bukkit.block;

public class Sign {
	private final String[] lines = new String[4];

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * No-op; Bukkit applies the state.
	 */
	public void update() {
	}
}
