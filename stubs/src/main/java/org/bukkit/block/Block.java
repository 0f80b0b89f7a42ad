// Stand-in for a Bukkit block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private Material type;
	private final Location location;
	private final Sign state = new Sign();

	public Block(Material type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * Bukkit takes a new snapshot per call; this shares one Sign.
	 */
	public Sign getState() {
		return state;
	}

	public Location getLocation() {
		return location;
	}
}
