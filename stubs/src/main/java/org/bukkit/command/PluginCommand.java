// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.command;

/** A command of a plugin.yml, handed to its executor. */
public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) { return executor.onCommand(sender, this, label, args); }
}
