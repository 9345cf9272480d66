/*
 * Drives the /catapult command through the stub console and checks each reply and the
 * Statistics.stats it leaves. Most tests make Steve an operator first, since the stub Player
 * grants permissions to operators only. Printed colour codes are stripped, so colours are never
 * compared.
 */
package com.gmail.nashorsmind.catapultstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CatapultStickCommandExecutorTest extends ConsoleTest
{
	/**
	 * Stats lines for settings left untouched; bad values and reset must leave these.
	 */
	private static final String DEFAULT_STATS = "[Steve] Catapult Stick\n[Steve] Velocity: 2.0\n[Steve] Power: 2.0\n[Steve] Damage: 5.0 Hearts\n"
			+ "[Steve] Explosion: true\n[Steve] Destruction: true\n[Steve] Fire: false\n";

	@Test
	public void settingsShowInStatsAndTool()
	{
		run("Steve op");
		// The whole number is stored as given, and stats later show 7 as 3.5 Hearts.
		assertEquals("[Steve] You have set \"Damage\" of the tool to: 3 Hearts\n", run("Steve /catapult damage 7"));
		// Single letters stand for commands: f for fire, n for name.
		assertEquals("[Steve] You have toggled \"Fire\" of the tool to: true\n", run("Steve /catapult f true"));
		assertEquals("[Steve] You have set \"Power\" of the tool to: 3.5\n", run("Steve /catapult power 3.5"));
		// &c becomes a section-sign colour code, which is stripped from printed text but kept in
		// the stored name checked below.
		assertEquals("[Steve] You have set \"Name\" of the tool to: Big Stick\n", run("Steve /catapult n &cBig Stick"));
		assertEquals("[Steve] Current Binding Stats:\n[Steve] Big Stick\n[Steve] Velocity: 2.0\n[Steve] Power: 3.5\n[Steve] Damage: 3.5 Hearts\n"
				+ "[Steve] Explosion: true\n[Steve] Destruction: true\n[Steve] Fire: true\n", run("Steve /catapult stats"));
		// startsWith, since the stub inventory adds the slot number after the item.
		assertTrue(run("Steve /catapult tool").startsWith("Steve got STICK \"Big Stick\" lore [Catapult Stick, Velocity: 2.0, Power: 3.5, "
				+ "Damage: 3.5 Hearts, Explosion: true, Destruction: true, Fire: true]"));
		// ConsoleTest clears the list before each test, so Steve's entry is first.
		assertEquals("\u00A7cBig Stick", Statistics.stats.get(0).name);
	}

	@Test
	public void badValuesGetTheRedReplyAndChangeNothing()
	{
		run("Steve op");
		assertEquals("[Steve] You must provide an Integer value over 0.\n", run("Steve /catapult damage 1.5"));
		assertEquals("[Steve] You must provide a True/False answer.\n", run("Steve /catapult destruction yes"));
		assertEquals("[Steve] The power must be a Decimal value over 0.\n", run("Steve /catapult power abc"));
		assertEquals("[Steve] The power must be a Decimal value over 0.\n", run("Steve /catapult p"));
		assertEquals("[Steve] You must provide a Name for the Catapult Stick.\n", run("Steve /catapult name"));
		assertEquals("[Steve] Current Binding Stats:\n" + DEFAULT_STATS, run("Steve /catapult st"));
	}

	@Test
	public void messageTogglesBothWays()
	{
		run("Steve op");
		assertEquals("[Steve] You will now recieve messages based on the launch of projectiles.\n", run("Steve /catapult message"));
		assertEquals("[Steve] You will no longer recieve messages based on the launch of projectiles.\n", run("Steve /catapult m"));
	}

	@Test
	public void resetReplacesTheRegisteredSettings()
	{
		run("Steve op", "Steve /catapult velocity 4", "Steve /catapult explosion false");
		assertEquals("[Steve] You have set the statistics to default settings.\n", run("Steve /catapult r"));
		assertEquals("[Steve] Current Binding Stats:\n" + DEFAULT_STATS, run("Steve /catapult stats"));
	}

	@Test
	public void helpListsTheCommands()
	{
		String help = run("Steve op", "Steve /catapult h");
		assertTrue(help.startsWith("[Steve] All Catapult Stick Commands:\n[Steve] /catapult help,h\n"));
		assertTrue(help.endsWith("[Steve] /catapult velocity,v <decimal over 0>\n"));
		// A header plus twelve command lines; split drops the trailing empty string.
		assertEquals(13, help.split("\n").length);
	}

	@Test
	public void nonOperatorsAndTheConsoleGetNothing()
	{
		// An empty string also means the executor returned true, because the stub PluginCommand
		// otherwise prints the usage line.
		assertEquals("", run("Alex /catapult damage 4", "Alex /catapult help"));
		// The console sender fails the test on any message, including that usage line.
		server.getPluginCommand("catapult").execute(message -> fail(message), "catapult", new String[] { "help" });
		assertTrue(Statistics.stats.isEmpty());
	}
}
