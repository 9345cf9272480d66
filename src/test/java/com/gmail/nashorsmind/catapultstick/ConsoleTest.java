package com.gmail.nashorsmind.catapultstick;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;

/** Starts the stand-in server with the plug-in loaded from its plugin.yml, and runs console lines on it. */
public abstract class ConsoleTest
{
	protected Server server;
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception
	{
		Statistics.stats.clear();
		System.setOut(new PrintStream(printed, true));
		server = new Server();
		server.load(getClass().getClassLoader());
	}

	@After
	public void stop() { System.setOut(console); }

	/** What the server printed for these lines. */
	protected String run(String... lines)
	{
		printed.reset();
		for (String line : lines)
			server.run(line);
		return printed.toString();
	}
}
