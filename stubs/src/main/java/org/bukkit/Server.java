// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/** The server: loads the plug-ins of the plugins folder, then runs the console lines of standard input. */
public class Server
{
	public final CraftWorld world = new CraftWorld();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	/**
	 * Each new Server replaces the static one here, while Bukkit.setServer throws
	 * UnsupportedOperationException once a server is set.
	 */
	public Server() { Bukkit.server = this; }

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;)
			try
			{
				server.run(line);
			}
			catch (RuntimeException e)
			{
				print("Cannot run \"" + line + "\": " + e);
			}
		for (JavaPlugin plugin : server.plugins)
			plugin.onDisable();
	}

	/** What a player sees or hears, colour codes left out. */
	public static void print(String text) { System.out.println(text.replaceAll("\u00A7.", "")); }

	/** Reads the plugin.yml of the loader, registers its commands, creates its main class and enables it. */
	public void load(ClassLoader loader) throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		// Only command names are registered; Bukkit also registers the aliases listed in
		// plugin.yml.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new PluginCommand());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		print("Enabling " + description.get("name") + " v" + description.get("version"));
		// Bukkit calls onLoad before onEnable; this stub calls only onEnable.
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	/**
	 * Exact names only; Bukkit also matches an online player by name prefix.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	/** Runs one console line; a player joins when first named. */
	public void run(String line)
	{
		String[] words = line.trim().split("\\s+");
		if (line.trim().isEmpty() || words[0].startsWith("#"))
			return;
		if (words[0].equals("tick"))
		{
			for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--)
				tick();
			return;
		}
		if (words[0].equals("block"))
		{
			print(block(words, 1).getType().name());
			return;
		}
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, new Location(world, 0.5, 64, 0.5)));
		if (words[1].startsWith("/"))
		{
			PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
			if (command == null)
				print("Unknown command " + words[1]);
			else
				command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
		else if (words[1].equals("op"))
			player.setOp(true);
		else if (words[1].equals("at"))
		{
			Location from = player.getLocation();
			float yaw = words.length > 6 ? Float.parseFloat(words[5]) : from.getYaw(), pitch = words.length > 6 ? Float.parseFloat(words[6]) : from.getPitch();
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch));
		}
		else if (words[1].equals("hold"))
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
		else if (words[1].equals("right"))
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words, 2)));
		else if (words[1].equals("left"))
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null));
		else
			throw new IllegalArgumentException("unknown step " + words[1]);
	}

	private Block block(String[] words, int from)
	{
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** One server tick: the due tasks, then the falling blocks. */
	public void tick()
	{
		for (BukkitRunnable task : new ArrayList<>(tasks))
			task.tick();
		for (Entity entity : new ArrayList<>(world.entities))
			if (entity instanceof FallingBlock)
				((FallingBlock) entity).tick();
	}
}
