/*
 * Runs the plug-in end to end on the stub server: each test feeds player lines as standard input
 * to Server.main, with chosen plug-ins present, and checks the captured output.
 */
package com.lormerix.zshops;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class ZShopsTest {
	/**
	 * Matches JavaPlugin.getDataFolder's plugins/<name>/config.yml for a plug-in named ZShops.
	 */
	File config = new File("plugins/ZShops/config.yml");

	/**
	 * The console streams are replaced and never restored, so each run starts fresh; passing no
	 * plug-in names makes Server.main assume all four dependencies are present.
	 */
	String run(String input, String... plugins) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(plugins);
		return out.toString();
	}

	@Test
	public void start() throws Exception {
		config.delete();
		// With no config file, enabling must write the default one.
		assertTrue(run("").contains("ZShops is enabled") && config.exists());
		// Leaving out ZCore, then Vault, must each leave ZShops disabled.
		assertTrue(run("", "ChatLib", "ProtocolLib", "Vault").contains("disabled"));
		assertTrue(run("", "ZCore", "ChatLib", "ProtocolLib").contains("disabled"));
	}

	@Test
	public void nfserverPrefixAndSignRefused() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "nfserver: true".getBytes());
		String out = run("a op\na sign SIGN_POST 0 0 0 [Shop] Swap 1-1 1");
		// Deleting the file before the assertion means a failed check still leaves no config for
		// other tests.
		config.delete();
		assertTrue(out.contains("ZEssentials §4>>> §fYou can only create a Buy"));
	}

	@Test
	public void commands() throws Exception {
		String out = run("a /zshops\na /zshops help\na /zshops sign");
		// Four pieces means exactly three run_command click events across all the output.
		assertTrue(out.contains("Version: §r1.0") && out.contains("<ITEMID>-<AMOUNT>") && out.split("run_command").length == 4);
		for (Commands c : Commands.getCommands())
			assertTrue(out.contains(c.getDesc() + "\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"" + c.getCommand()));
	}

	@Test
	public void buy() throws Exception {
		// Trace: 50 minus the price of 30 leaves 20 and two diamonds; on the second click 20 is
		// below 30, so the purchase is refused.
		assertTrue(run("a op\na deposit 50\na sign WALL_SIGN 0 0 0 [Shop] Buy 264-2 30\na click 0 0 0\na click 0 0 0").endsWith("buy that!\na has 20.0 and {DIAMOND=2}\n"));
	}

	@Test
	public void sell() throws Exception {
		// Ending at 5.0 shows the non-op's sign paid nothing and the op's sign sold both diamonds;
		// with none left, the last click is refused.
		assertTrue(run("a give 264-2\na sign SIGN_POST 0 0 0 [Shop] Sell 264-2 9\na click 0 0 0\na op\na sign SIGN_POST 0 0 0 [Shop] Sell 264-2 5\na click 0 0 0\na click 0 0 0").endsWith("sell that!\na has 5.0 and {}\n"));
	}
}
