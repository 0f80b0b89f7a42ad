// Stand-in for Bukkit's sign writing event.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent {
	private final Block block;
	private final Player player;

	public SignChangeEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return block.getState().getLine(index);
	}

	/**
	 * Writes the block's sign at once; Bukkit keeps its own event lines.
	 */
	public void setLine(int index, String line) {
		block.getState().setLine(index, line);
	}
}
