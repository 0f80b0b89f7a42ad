// Stand-in for Bukkit's player inventory.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
	private final Map<Material, Integer> counts = new EnumMap<>(Material.class);

	/**
	 * Never fills up and returns no leftovers, unlike Bukkit's addItem.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			counts.merge(item.getType(), item.getAmount(), Integer::sum);
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items)
			counts.merge(item.getType(), -item.getAmount(), (have, less) -> have + less > 0 ? have + less : null);
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		return counts.getOrDefault(item.getType(), 0) >= amount;
	}

	public String toString() {
		return counts.toString();
	}
}
