// Stand-in for the CraftBukkit 1.6.2 server (stubs/), not the server itself.
package org.bukkit.command;

/** A command of a plugin.yml, handed to its executor. */
public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** Runs the executor; where it returns false the sender gets the usage line, "/<command>" as plugin.yml gives none. */
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success)
			sender.sendMessage("/" + label);
		return success;
	}
}
