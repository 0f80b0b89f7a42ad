// Stand-in for Bukkit's block and item types.
package org.bukkit;

public enum Material {
	AIR(0), SIGN_POST(63), WALL_SIGN(68), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
