/*
 * Checks the gamemode commands end to end by comparing the exact text the server prints, colour
 * codes and newlines included. Each test starts a StandInServer that writes into a byte buffer and
 * loads the plug-in through plugin.yml from the test classpath. It then types one line at a time.
 * Players are given as name:permissions, so each test grants or withholds a command's base and
 * .others permissions.
 */
package me.alessio2010.toCreative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import standin.StandInServer;

/**
 * Runs the plug-in on the stand-in server, loaded through plugin.yml as the server's main does,
 * and checks what the server prints for typed command lines.
 */
public class toCreativeTest {
	private static final String[] COMMANDS = { "gmc", "gma", "gmsp", "gms" };
	/**
	 * alice holds every base permission but no .others one, so her own commands pass while
	 * targeting another player must be refused.
	 */
	private static final String ALICE_WITHOUT_OTHERS = "alice:tocreative.gmc,tocreative.gma,tocreative.gmsp,tocreative.gms";
	private static final String DENIED = "§cYou are not permitted to use this command!\n";

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	private void start(String... players) throws Exception {
		server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8), players);
		// The test class loader is passed where main passes a jar's loader, so plugin.yml and the
		// main class come from the test classpath. load also enables the plug-in, so its enable
		// log is already in printed.
		server.load(getClass().getClassLoader());
	}

	/** What the server prints for one typed line. */
	private String type(String line) {
		// Resetting first leaves only what this line printed, not the enable log or the output of
		// earlier lines.
		printed.reset();
		server.type(line);
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void logsEnableAndDisable() throws Exception {
		start();
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("§9loaded up correctly."));
		printed.reset();
		server.shutdown();
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("§9shut down correctly."));
	}

	/** The sender's own mode changes, with message and sound; with a name, only the target's does. */
	private void assertSwitches(String command, String mode, String gameMode, String sound) throws Exception {
		// alice holds both the base and .others permission for this command; bob holds none, which
		// shows a target needs no permission of its own.
		start("alice:tocreative." + command + ",tocreative." + command + ".others", "bob");
		// alice is added first, so the server gives her the location 0.0, 64.0, 0.0; its x is the
		// number of players added before her.
		assertEquals("alice's game mode is now " + gameMode + "\n"
				+ "[to alice] §eYou are now entering §c" + mode + " §r§emode!\n"
				+ "sound " + sound + " played at 0.0, 64.0, 0.0\n", type("alice " + command));
		assertEquals("[to alice] §eYou changed bob§e's gamemode to§c " + mode + "!\n"
				+ "[to bob] §6Your gamemode was changed to§c " + mode + "!\n"
				+ "bob's game mode is now " + gameMode + "\n", type("alice " + command + " bob"));
	}

	@Test
	public void gmcSwitchesToCreative() throws Exception {
		assertSwitches("gmc", "creative", "CREATIVE", "ITEM_ARMOR_EQUIP_GOLD");
	}

	@Test
	public void gmaSwitchesToAdventure() throws Exception {
		assertSwitches("gma", "adventure", "ADVENTURE", "ITEM_ARMOR_EQUIP_GOLD");
	}

	@Test
	public void gmspSwitchesToSpectator() throws Exception {
		assertSwitches("gmsp", "spectator", "SPECTATOR", "ITEM_ARMOR_EQUIP_GOLD");
	}

	@Test
	public void gmsSwitchesToSurvival() throws Exception {
		assertSwitches("gms", "survival", "SURVIVAL", "ITEM_ARMOR_EQUIP_DIAMOND");
	}

	@Test
	public void refusesTheConsole() throws Exception {
		start("bob");
		// No player is named by the first word, so the console sends the line, and the plug-in
		// refuses it even though a target is given.
		assertEquals("§cERROR: CONSOLE CANNOT RUN THIS COMMAND!\n", type("gmc bob"));
	}

	@Test
	public void refusesSendersWithoutThePermission() throws Exception {
		start("bob");
		for (String command : COMMANDS) {
			assertEquals("[to bob] " + DENIED, type("bob " + command));
		}
	}

	@Test
	public void reportsPlayersNotOnline() throws Exception {
		start(ALICE_WITHOUT_OTHERS);
		for (String command : COMMANDS) {
			assertEquals("[to alice] §cPlayer carol§c could not be found!\n", type("alice " + command + " carol"));
		}
	}

	/** The refusal alone is printed, with no usage after it, and bob's mode stays. */
	@Test
	public void refusesTargetsWithoutTheOthersPermission() throws Exception {
		start(ALICE_WITHOUT_OTHERS, "bob");
		for (String command : COMMANDS) {
			assertEquals("[to alice] " + DENIED, type("alice " + command + " bob"));
		}
	}
}
