// Stand-in for Vault's economy, in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String player) {
		return balances.getOrDefault(player, 0.0);
	}

	public void depositPlayer(String player, double amount) {
		balances.merge(player, amount, Double::sum);
	}

	/**
	 * Vault's returns an EconomyResponse; this returns nothing.
	 */
	public void withdrawPlayer(String player, double amount) {
		depositPlayer(player, -amount);
	}
}
