/*
 * Turns signs into buy and sell shops paid through a Vault economy. onEnable checks the plugins it
 * depends on, starts metrics, writes the default config if none exists, may swap the chat prefix,
 * and then binds the Economy provider into the static econ field. Placing a sign whose first line
 * is [Shop] rewrites its first two lines into colored markers. Clicking such a sign later matches
 * those exact colored strings, reads an id-amount pair and a price from the lower lines, and moves
 * items and money. The zshops command prints info, clickable help or the sign layout.
 */
package com.lormerix.zshops;

import com.lormerix.zcore.MCStats;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ZShops extends JavaPlugin implements Listener {
	private static final Logger log = Logger.getLogger("Minecraft");
	public static Economy econ = null;
	File configFile = null;
	FileConfiguration config = null;
	/**
	 * prefix starts player-facing messages and can be replaced from the config, while prefixc is
	 * used only for console log lines.
	 */
	String prefix = "§3[ZShops]§f ";
	String prefixc = "[ZShops] ";
	/**
	 * tag, buy and sell are the colored strings that onSignCreate writes to the sign, and
	 * onPlayerInteract recognises shop signs only by comparing against these same values.
	 */
	String tag = "§3[Shop]";
	String buy = "§1Buy";
	String sell = "§1Sell";

	public void onEnable() {
		checkPlugin("zcore");
		checkPlugin("chatlib");
		checkPlugin("protocollib");
		Chat.setPlugin(this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		log.info(prefixc + "Sending information to MCStats.org");
		try {
			MCStats metrics = new MCStats(this);
			metrics.start();
		} catch (IOException e) {
			log.info(prefixc + "Failed to submit the stats to MCStats.org... :-(");
			log.info(prefixc + "Is the opt-out option in 'plugins/PluginMetrics/config.yml' set to true?");
			log.info(prefixc + "If so, please set it to false so we can see that you're using our plugins!");
		}

		log.info(prefixc + "Setting up config file...");
		config = this.getConfig();
		configFile = new File(getDataFolder(), "config.yml");
		if (!configFile.exists()) {
			log.info(prefixc + "No configs file found! Creating one for you!");
			saveDefaultConfig();
			log.info(prefixc + "Configs file created successfully!");
		}

		log.info(prefixc + "Getting config contents...");
		// When nfserver is true, only the player-facing prefix changes; prefixc and the log output
		// keep their original text.
		if (getConfig().getBoolean("nfserver")) {
			log.info(prefixc + "nfserver variable changed! Activating prefix changer!");
			prefix = "§3ZEssentials §4>>> §f";
		}
		// If no economy provider is found, the plugin is disabled and the method returns before
		// the second Chat.setPlugin call, leaving econ null.
		if (!setupEconomy()) {
			log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		Chat.setPlugin(this);
	}

	/**
	 * Maps a lowercase key to the plugin name looked up in the plugin manager. A missing plugin
	 * disables this one, but the calling onEnable still carries on with its later steps.
	 */
	public void checkPlugin(String plugin) {
		if (plugin == "zcore") {
			log.info(prefixc + "Checking if ZCore is enabled...");
			if (getServer().getPluginManager().isPluginEnabled("ZCore")) {
				log.info(prefixc + "ZCore found! Continuing enabling...");
			} else {
				log.info(prefixc + "ZCore not found! Disabling this plugin...");
				log.info(prefixc + "Download ZCore from the place you downloaded this plugin!");
				Bukkit.getPluginManager().disablePlugin(this);
				log.info(prefix + "Disabled!");
			}
		} else if (plugin == "chatlib") {
			log.info(prefixc + "Checking if ChatLib is enabled...");
			if (getServer().getPluginManager().isPluginEnabled("ChatLib")) {
				log.info(prefixc + "ChatLib found! Continuing enabling...");
			} else {
				log.info(prefixc + "ChatLib not found! Disabling this plugin...");
				log.info(prefixc + "Download ChatLib from the place you downloaded this plugin!");
				Bukkit.getPluginManager().disablePlugin(this);
				log.info(prefix + "Disabled!");
			}
		} else if (plugin == "protocollib") {
			log.info(prefixc + "Checking if ProtocolLib is enabled...");
			if (getServer().getPluginManager().isPluginEnabled("ProtocolLib")) {
				log.info(prefixc + "ProtocolLin found! Continuing enabling...");
			} else {
				log.info(prefixc + "ProtocolLib not found! Disabling this plugin...");
				log.info(prefixc + "Download ProtocolLib from the place you downloaded this plugin!");
				Bukkit.getPluginManager().disablePlugin(this);
				log.info(prefix + "Disabled!");
			}
		} else if (plugin == "vault") {
			log.info(prefixc + "Checking if Vault is enabled...");
			if (getServer().getPluginManager().isPluginEnabled("Vault")) {
				log.info(prefixc + "Vault found! Continuing enabling...");
			} else {
				log.info(prefixc + "Vault not found! Disabling this plugin...");
				log.info(prefixc + "Download Vault from the place you downloaded this plugin!");
				Bukkit.getPluginManager().disablePlugin(this);
				log.info(prefix + "Disabled!");
			}
		}
	}

	/**
	 * Succeeds only when Vault is loaded, an Economy service is registered, and that registration
	 * returns a provider.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		if (econ != null)
			return true;
		else
			return false;
	}

	@SuppressWarnings({ "deprecation"})
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		// Clicks on air carry no block
		if (block == null)
			return;
		// Only wall signs and sign posts are considered, so clicks on any other block do nothing.
		if ((block.getType() == Material.WALL_SIGN) || (block.getType() == Material.SIGN_POST)) {
			Sign sign = (Sign) block.getState();
			// The case-insensitive match on the colored tag limits handling to signs that
			// onSignCreate has converted.
			if (!sign.getLine(0).equalsIgnoreCase(tag))
				return;
			// The price on line index 3 goes through parseDouble, so a sign with a non-numeric
			// price throws NumberFormatException here before any trade happens.
			double amount = Double.parseDouble(sign.getLine(3));
			if (sign.getLine(1).equalsIgnoreCase(buy)) {
				// The balance is looked up by player name, and the purchase is refused without any
				// change when it is below the price.
				if (econ.getBalance(player.getName()) < amount) {
					player.sendMessage(prefix + "You don't have enough money to buy that!");
					return;
				}
				// Line index 2 holds id-amount: for example 4-16 splits into ["4","16"], which
				// gives an ItemStack of id 4 with 16 items.
				String[] itemAmounts = sign.getLine(2).split("-");
				ItemStack item = new ItemStack(Integer.valueOf(itemAmounts[0]), Integer.valueOf(itemAmounts[1]));
				player.getInventory().addItem(item);
				player.sendMessage(prefix + "You have successfully buyed " + itemAmounts[1] + " " + item.getType().toString() + " for " + amount + "!");
				econ.withdrawPlayer(player.getName(), amount);
			} else if (sign.getLine(1).equalsIgnoreCase(sell)) {
				String[] itemAmounts = sign.getLine(2).split("-");
				ItemStack item = new ItemStack(Integer.valueOf(itemAmounts[0]), Integer.valueOf(itemAmounts[1]));
				// containsAtLeast counts matching items across all slots, so 16 items spread over
				// several partial stacks still pass the check.
				if (!player.getInventory().containsAtLeast(item, item.getAmount())) {
					player.sendMessage(prefix + "You don't have enough items to sell that!");
					return;
				}
				player.getInventory().removeItem(item);
				player.sendMessage(prefix + "You have successfully selled " + itemAmounts[1] + " " + item.getType().toString() + " for " + amount + "!");
				econ.depositPlayer(player.getName(), amount);
			}
			// Resends the inventory to the client after items are added or removed.
			player.updateInventory();
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onSignCreate(SignChangeEvent e) {
		// Needs both the [Shop] first line, matched case-insensitively, and the zshops.create
		// permission; otherwise the sign stays ordinary text.
		if (e.getLine(0).equalsIgnoreCase("[Shop]") && e.getPlayer().hasPermission("zshops.create")) {
			Block block = e.getBlock();
			Location loc = e.getBlock().getLocation();
			Player player = e.getPlayer();
			Sign sign = (Sign) block.getState();
			player.sendMessage(prefix + "You've successfully created a Shop at " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
			// The first line is replaced with the colored tag before the second line is checked,
			// so a valid Buy or Sell word is all that remains for the sign to work.
			e.setLine(0, tag);
			if (e.getLine(1).equalsIgnoreCase("Buy")) {
				e.setLine(1, buy);
				sign.update();
				player.sendMessage(prefix + "You've successfully created a Buy sign at " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
			} else if (e.getLine(1).equalsIgnoreCase("Sell")) {
				e.setLine(1, sell);
				sign.update();
				player.sendMessage(prefix + "You've successfully created a Sell sign at " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
			} else {
				// Any second line other than Buy or Sell removes the sign block by setting it to
				// air.
				block.setType(Material.AIR);
				player.sendMessage(prefix + "You can only create a Buy or a Sell sign!");
			}
		}
	}

	/**
	 * Handles the zshops label: with no arguments it shows info, help shows the clickable command
	 * list, and sign prints the four-line layout. Any other argument prints nothing, and the
	 * method always returns true, so Bukkit never shows the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (commandLabel.equalsIgnoreCase("zshops")) {
			if (args.length == 0) {
				Chat.sendInfo(player);
			} else if (args[0].equalsIgnoreCase("help")) {
				Chat.sendHelp(player);
			} else if (args[0].equalsIgnoreCase("sign")) {
				sender.sendMessage("How to setup a ZShops sign:");
				sender.sendMessage("[Shop]");
				sender.sendMessage("<Buy / Sell>");
				sender.sendMessage("<ITEMID>-<AMOUNT>");
				sender.sendMessage("<PRICE>");
			}
		}
		return true;
	}
}
