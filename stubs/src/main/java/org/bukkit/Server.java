// Stand-in for a Bukkit server and console: loads the plug-in, carries players' lines to it.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Object> plugins = new HashMap<>();
	private final Map<Listener, Object> listeners = new LinkedHashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();

	/**
	 * Bukkit returns a separate PluginManager; this server plays that role itself.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name);
	}

	public Object getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Unlike Bukkit, onDisable is not called, and getPlugin stops finding the plug-in.
	 */
	public void disablePlugin(Object plugin) {
		plugins.values().remove(plugin);
		listeners.values().removeIf(plugin::equals);
	}

	/**
	 * Bukkit throws for a plug-in that is not enabled; this ignores the listener.
	 */
	public void registerEvents(Listener listener, Object plugin) {
		if (plugins.containsValue(plugin))
			listeners.put(listener, plugin);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<T>(service.cast(services.get(service))) : null;
	}

	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners.keySet())
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	/**
	 * Bukkit's Server has no entry point; here each console line is a player name and an action
	 * (deposit, op, give, /command, sign or click), and each line is followed by a printout of
	 * that player's balance and inventory.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		Economy economy = new Economy();
		for (String name : args.length > 0 ? args : "ZCore ChatLib ProtocolLib Vault".split(" "))
			server.plugins.put(name, name);
		if (server.isPluginEnabled("Vault"))
			server.services.put(Economy.class, economy);
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		server.plugins.put(description.getName(), plugin);
		plugin.onEnable();
		System.out.println(description.getName() + " is " + (server.plugins.containsValue(plugin) ? "enabled" : "disabled"));
		Map<String, Player> players = new HashMap<>();
		Map<String, Block> world = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words.length < 2)
				continue;
			Player player = players.computeIfAbsent(words[0], Player::new);
			try {
				if (words[1].equals("deposit"))
					economy.depositPlayer(player.getName(), Double.parseDouble(words[2]));
				else if (words[1].equals("op"))
					player.op = true;
				else if (words[1].equals("give")) {
					String[] item = words[2].split("-");
					player.getInventory().addItem(new ItemStack(Integer.parseInt(item[0]), Integer.parseInt(item[1])));
				} else if (words[1].startsWith("/")) {
					String label = words[1].substring(1);
					if (server.plugins.containsValue(plugin) && description.getCommands().containsKey(label))
						plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
					else
						player.sendMessage("Unknown command.");
				} else if (words[1].equals("sign")) {
					Block block = new Block(Material.valueOf(words[2]), new Location(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])));
					world.put(words[3] + " " + words[4] + " " + words[5], block);
					for (int i = 0; i < 4; i++)
						block.getState().setLine(i, words[6 + i]);
					server.callEvent(new SignChangeEvent(block, player));
				} else if (words[1].equals("click"))
					server.callEvent(new PlayerInteractEvent(player, world.get(words[2] + " " + words[3] + " " + words[4])));
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println(player.getName() + " has " + economy.getBalance(player.getName()) + " and " + player.getInventory());
		}
	}
}
