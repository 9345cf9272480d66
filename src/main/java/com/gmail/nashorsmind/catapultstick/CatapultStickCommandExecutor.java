/*
 * Handles the /catapult command for players with the usage permission by reading or changing that
 * player's Statistics, which the listener and flight task later use to launch and detonate blocks.
 * The first argument picks a subcommand by its full name or short alias. Setters check the second
 * argument and write one field. The other subcommands print settings, hand out a bound stick,
 * reset settings or undo the newest explosion. Senders that are not players, lack the permission
 * or use another label get no reply.
 */
package com.gmail.nashorsmind.catapultstick;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CatapultStickCommandExecutor implements CommandExecutor
{	
	/**
	 * Each subcommand sits in its own if rather than an else-if chain; no two full names or
	 * aliases are equal, so at most one branch runs per call. The method returns true on every
	 * path, so Bukkit never prints the command's usage text, even when no argument is given.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			Player player = (Player) sender;
			// Only the label catapult, compared ignoring case, is handled; any other label does
			// nothing.
			if (player.hasPermission(Main.usagePerm))
				if(label.equalsIgnoreCase("catapult"))
				{
					// The Statistics object is fetched once and the setters below write straight
					// into it, so no separate save step follows them.
					Statistics stats = Statistics.getStatistics(player);
					if (args.length > 0)
					{
						if (args[0].equalsIgnoreCase("damage") || args[0].equalsIgnoreCase("da"))
						{
							if (args.length >= 2)
								try {
									// Text that is not a number, such as "abc", or a value beyond
									// int range throws NumberFormatException and gets the same
									// reply as a negative value; zero is accepted.
									int damage = Integer.parseInt(args[1]);
									if (damage >= 0)
									{
										stats.damage = damage;
										// The value is in health points, two per heart, and damage
										// / 2 is integer division, so a damage of 5 is reported
										// here as 2 Hearts.
										player.sendMessage(ChatColor.GREEN + "You have set \"Damage\" of the tool to: " + ChatColor.AQUA + damage / 2 + " Hearts");
									}
									else
										player.sendMessage(ChatColor.RED + "You must provide an Integer value over 0.");
								} catch (NumberFormatException e) { player.sendMessage(ChatColor.RED + "You must provide an Integer value over 0."); }
							else
								player.sendMessage(ChatColor.RED + "You must provide an Integer value over 0.");
						}
						if (args[0].equalsIgnoreCase("destruction") || args[0].equalsIgnoreCase("de"))
						{
							if (args.length >= 2)
							{
								// The explicit true/false test is needed because
								// Boolean.parseBoolean returns false for any other text, so "yes"
								// would otherwise quietly switch the flag off; the explosion and
								// fire branches below use the same check.
								if (args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false"))
								{
									boolean destruction = Boolean.parseBoolean(args[1]);
									stats.destruction = destruction;
									player.sendMessage(ChatColor.GREEN + "You have toggled \"Destruction\" of the tool to: " + ChatColor.AQUA + destruction);	 
								}
								else
									player.sendMessage(ChatColor.RED + "You must provide a True/False answer.");	
							}
							else
								player.sendMessage(ChatColor.RED + "You must provide a True/False answer.");
						}
						if (args[0].equalsIgnoreCase("explosion") || args[0].equalsIgnoreCase("ex"))
						{
							if (args.length >= 2)
							{
								if (args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false"))
								{
									boolean explosion = Boolean.parseBoolean(args[1]);
									stats.explosion = explosion;
									player.sendMessage(ChatColor.GREEN + "You have toggled \"Explosion\" of the tool to: " + ChatColor.AQUA + explosion);	 
								}
								else
									player.sendMessage(ChatColor.RED + "You must provide a True/False answer.");	
							}
							else
								player.sendMessage(ChatColor.RED + "You must provide a True/False answer.");
						}
						if (args[0].equalsIgnoreCase("fire") || args[0].equalsIgnoreCase("f"))
						{
							if (args.length >= 2)
							{
								if (args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false"))
								{
									boolean fire = Boolean.parseBoolean(args[1]);
									stats.fire = fire;
									player.sendMessage(ChatColor.GREEN + "You have toggled \"Fire\" of the tool to: " + ChatColor.AQUA + fire);	 
								}
								else
									player.sendMessage(ChatColor.RED + "You must provide a True/False answer.");	
							}
							else
								player.sendMessage(ChatColor.RED + "You must provide a True/False answer.");
						}
						if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("h"))
						{
							player.sendMessage(ChatColor.GREEN + "All Catapult Stick Commands:");
							player.sendMessage(ChatColor.AQUA + "/catapult help,h");
							player.sendMessage(ChatColor.AQUA + "/catapult message,m");
							player.sendMessage(ChatColor.AQUA + "/catapult reset,r");
							player.sendMessage(ChatColor.AQUA + "/catapult stats,st");
							player.sendMessage(ChatColor.AQUA + "/catapult tool,t");
							player.sendMessage(ChatColor.AQUA + "/catapult damage,da " + ChatColor.LIGHT_PURPLE + "<integer over 0>");
							player.sendMessage(ChatColor.AQUA + "/catapult destruction,de " + ChatColor.LIGHT_PURPLE + "<true/false>");
							player.sendMessage(ChatColor.AQUA + "/catapult explosion,ex " + ChatColor.LIGHT_PURPLE + "<true/false>");
							player.sendMessage(ChatColor.AQUA + "/catapult fire,f " + ChatColor.LIGHT_PURPLE + "<true/false>");
							player.sendMessage(ChatColor.AQUA + "/catapult name,n " + ChatColor.LIGHT_PURPLE + "<name>");
							player.sendMessage(ChatColor.AQUA + "/catapult power,p " + ChatColor.LIGHT_PURPLE + "<decimal over 0>");
							player.sendMessage(ChatColor.AQUA + "/catapult velocity,v " + ChatColor.LIGHT_PURPLE + "<decimal over 0>");
						}
						if (args[0].equalsIgnoreCase("message") || args[0].equalsIgnoreCase("m"))
						{
							// Takes no argument and flips the flag; it controls the gray feedback
							// messages sent by the listener and the flight task.
							if (stats.message)
							{
								stats.message = false;
								player.sendMessage(ChatColor.GREEN + "You will no longer recieve messages based on the launch of projectiles.");
							}
							else
							{
								stats.message = true;
								player.sendMessage(ChatColor.GREEN + "You will now recieve messages based on the launch of projectiles.");
							}
						}
						if (args[0].equalsIgnoreCase("name") || args[0].equalsIgnoreCase("n"))
						{
							if (args.length >= 2)
							{
								String name = "";
								// Every argument after the subcommand is joined with single spaces
								// and the trailing space is trimmed, so "/catapult name Big Rock"
								// stores "Big Rock".
								for (int x = 1; x < args.length; x++)
									name = name + (args[x] + " ");
								name = name.trim();
								// Turns '&' colour codes into Minecraft's own colour codes, so the
								// name is stored already coloured.
								name = ChatColor.translateAlternateColorCodes('&', name);
								stats.name = name;
								player.sendMessage(ChatColor.GREEN + "You have set \"Name\" of the tool to: " + name);
							}
							else
								player.sendMessage(ChatColor.RED + "You must provide a Name for the Catapult Stick.");
						}
						if (args[0].equalsIgnoreCase("power") || args[0].equalsIgnoreCase("p"))
						{
							if (args.length >= 2)
								try {
									// Float.parseFloat accepts forms such as "2", "1.5" or "1e2";
									// negative values are rejected and zero is kept. Power becomes
									// the explosion strength in the flight task.
									float power = Float.parseFloat(args[1]);
									if (power >= 0)
									{
										stats.power = power;
										player.sendMessage(ChatColor.GREEN + "You have set \"Power\" of the tool to: " + ChatColor.AQUA + power);
									}
									else
										player.sendMessage(ChatColor.RED + "You must provide an Decimal value over 0.");
								} catch (NumberFormatException e) { player.sendMessage(ChatColor.RED + "The power must be a Decimal value over 0."); }
							else
								player.sendMessage(ChatColor.RED + "The power must be a Decimal value over 0.");
						}
						if (args[0].equalsIgnoreCase("reset") || args[0].equalsIgnoreCase("r"))
						{
							// Replaces this player's entry in the shared Statistics.stats list
							// with a fresh object built from the player's name; indexOf depends on
							// stats being an element of that list. Projectiles already in flight
							// keep a reference to the replaced object and finish with its
							// settings.
							Statistics.stats.set(Statistics.stats.indexOf(stats), new Statistics(player.getName()));
							player.sendMessage(ChatColor.GREEN + "You have set the statistics to default settings.");
						}
						if (args[0].equalsIgnoreCase("stats") || args[0].equalsIgnoreCase("st"))
						{
							player.sendMessage(ChatColor.GREEN + "Current Binding Stats:");
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', stats.name));
							player.sendMessage(ChatColor.LIGHT_PURPLE + "Velocity: " + ChatColor.WHITE + stats.velocity);
							player.sendMessage(ChatColor.LIGHT_PURPLE + "Power: " + ChatColor.WHITE + stats.power);
							// Dividing by 2.0f keeps the half heart, so a damage of 5 shows as 2.5
							// Hearts.
							player.sendMessage(ChatColor.LIGHT_PURPLE + "Damage: " + ChatColor.WHITE + (stats.damage/2.0f) + " Hearts");
							player.sendMessage(ChatColor.LIGHT_PURPLE + "Explosion: " + ChatColor.WHITE + stats.explosion);
							player.sendMessage(ChatColor.LIGHT_PURPLE + "Destruction: " + ChatColor.WHITE + stats.destruction);
							player.sendMessage(ChatColor.LIGHT_PURPLE + "Fire: " + ChatColor.WHITE + stats.fire);
						}
						if (args[0].equalsIgnoreCase("tool") || args[0].equalsIgnoreCase("t"))
						{
							ItemStack stick = new ItemStack(Material.STICK);
							// bindStatistics gets the settings and the new stick and returns the
							// item meta applied here; the listener later recognises such sticks
							// through Statistics.isCatapultStick.
							stick.setItemMeta(Statistics.bindStatistics(stats, stick));
							// addItem returns whatever did not fit, and that result is ignored, so
							// a player with a full inventory receives no stick.
							player.getInventory().addItem(stick);
							player.sendMessage(ChatColor.GREEN + "Enjoy your Catapult Stick.");
						}
						if (args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u"))
						{
							if (!stats.rollbacks.isEmpty())
							{
								// Rollbacks are appended in the order the explosions happened, so
								// the last one is the newest and each undo steps back one
								// explosion. It is removed from the list only after its blocks
								// have been restored.
								Rollback rollback = stats.rollbacks.get(stats.rollbacks.size() - 1);
								int size = rollback.rollback();
								stats.rollbacks.remove(rollback);
								player.sendMessage(ChatColor.GREEN + "" + size + " blocks reverted.");
							}
							else
								player.sendMessage(ChatColor.RED + "Nothing to revert.");
						}
						if (args[0].equalsIgnoreCase("velocity") || args[0].equalsIgnoreCase("v"))
						{
							if (args.length >= 2)
							{
								try {
									float velocity = Float.parseFloat(args[1]);
									// As with power, zero is accepted. The listener multiplies the
									// unit look direction by this value, so 2.0 gives a launch
									// speed of 2 blocks per tick.
									if (velocity >= 0)
									{
										stats.velocity = velocity;
										player.sendMessage(ChatColor.GREEN + "You have set the \"Velocity\" of the tool to: " + ChatColor.AQUA + velocity);
									}
									else
										player.sendMessage(ChatColor.RED + "The velocity must be a Decimal value over 0.");
								} catch (NumberFormatException e) { player.sendMessage(ChatColor.RED + "The velocity must be a Decimal value over 0."); }
							}
							else
								player.sendMessage(ChatColor.RED + "You must provide a Decimal value over 0");
						}
					}
				}
		}
		return true;	
	}

}
