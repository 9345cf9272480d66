/*
 * Keeps per-player catapult stick settings in a shared static list and converts them to and from
 * an item's lore. getStatistics finds a player's entry by case-insensitive name, or creates a
 * default one through addStatistics. bindStatistics writes the settings onto a stick as seven lore
 * lines, and retrieveStatistics parses those lines back from the held item. isCatapultStick
 * recognises a stick by the first of those lines.
 */
package com.gmail.nashorsmind.catapultstick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Statistics {
	
	/**
	 * Shared by all players; lookups scan it in order, so the first entry whose owner matches
	 * wins.
	 */
	public static List<Statistics> stats = new ArrayList<Statistics>();
	
	public String name;
	public float velocity;
	public float power;
	public int damage;
	public boolean explosion;
	public boolean destruction;
	public boolean fire;
	public String owner;
	public boolean message;
	public Block selectedProjectile;
	
	/**
	 * Appends without checking for an existing entry for this player; getStatistics calls it only
	 * after its search fails.
	 */
	public static Statistics addStatistics(Player player){
		Statistics stats = new Statistics(player.getName());
		Statistics.stats.add(stats);
		return stats;
	}
	
	public static Statistics getStatistics(Player player){
		Statistics stats;
		for (Iterator<Statistics> it = Statistics.stats.iterator(); it.hasNext();){
			stats = it.next();
			if (stats.owner.equalsIgnoreCase(player.getName())){
				return stats;
			}else{
				continue;
			}
		}
		return addStatistics(player);
	}
	
	public List<Rollback> rollbacks = new ArrayList<Rollback>();

	public Statistics(String owner, String name, float velocity, float power, int damage, boolean explosion, boolean destruction, boolean fire){
		this.owner = owner;
		this.name = name;
		this.velocity = velocity;
		this.power = power;
		this.damage = damage;
		this.explosion = explosion;
		this.destruction = destruction;
		this.fire = fire;
	}
	
	/**
	 * Default settings: damage 10 is shown in lore as "5.0 Hearts".
	 */
	public Statistics(String owner){
		this.owner = owner;
		name = ChatColor.GOLD + "Catapult Stick";
		velocity = 2;
		power = 2;
		damage = 10;
		explosion = true;
		destruction = true;
		fire = false;
	}
	
	public static Statistics retrieveStatistics(Player player){
		ItemStack item = player.getItemInHand();
		ItemMeta meta = item.getItemMeta();
		
		List<String> lore = meta.getLore();
		
		// Each lore line has the form colour code, "Label:", space, colour code, value. Splitting
		// on spaces puts the value at index 1, still prefixed by its two-character colour code,
		// which substring(2) drops. For example, the velocity line becomes "2.0".
		String velocityLore = lore.get(1);
		String[] velocityLoreArray = velocityLore.split(" ");
		velocityLore = velocityLoreArray[1].substring(2);
		float velocity = Float.parseFloat(velocityLore);
		
		String powerLore = lore.get(2);
		String[] powerLoreArray = powerLore.split(" ");
		powerLore = powerLoreArray[1].substring(2);
		float power = Float.parseFloat(powerLore);
		
		String damageLore = lore.get(3);
		String[] damageLoreArray = damageLore.split(" ");
		damageLore = damageLoreArray[1].substring(2);
		// Lore shows hearts, but the field holds the doubled number, so "5.0" gives 10.
		int damage = (int) (Float.parseFloat(damageLore) * 2);
		
		String explosionLore = lore.get(4);
		String[] explosionLoreArray = explosionLore.split(" ");
		explosionLore = explosionLoreArray[1].substring(2);
		boolean explosion = Boolean.parseBoolean(explosionLore);
		
		String destructionLore = lore.get(5);
		String[] destructionLoreArray = destructionLore.split(" ");
		destructionLore = destructionLoreArray[1].substring(2);
		boolean destruction = Boolean.parseBoolean(destructionLore);
		
		String fireLore = lore.get(6);
		String[] fireLoreArray = fireLore.split(" ");
		fireLore = fireLoreArray[1].substring(2);
		boolean fire = Boolean.parseBoolean(fireLore);
		
		Statistics stats = new Statistics(player.getName(), meta.getDisplayName(), velocity, power, damage, explosion, destruction, fire);
		// The projectile block and message flag are not stored in lore, so they are copied from
		// the player's list entry. That lookup creates a default entry if the player has none.
		stats.selectedProjectile = getStatistics(player).selectedProjectile;
		stats.message = getStatistics(player).message;
		
		return stats;
		
	}
	
	public static ItemMeta bindStatistics(Statistics stats, ItemStack item){
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Catapult Stick");
		lore.add(ChatColor.LIGHT_PURPLE + "Velocity: " + ChatColor.WHITE + stats.velocity);
		lore.add(ChatColor.LIGHT_PURPLE + "Power: " + ChatColor.WHITE + stats.power);
		// Halving with a float keeps odd values readable: damage 7 prints "3.5 Hearts", which
		// retrieveStatistics turns back into 7.
		lore.add(ChatColor.LIGHT_PURPLE + "Damage: " + ChatColor.WHITE + stats.damage/2.0f + " Hearts");
		lore.add(ChatColor.LIGHT_PURPLE + "Explosion: " + ChatColor.WHITE + stats.explosion);
		lore.add(ChatColor.LIGHT_PURPLE + "Destruction: " + ChatColor.WHITE + stats.destruction);
		lore.add(ChatColor.LIGHT_PURPLE + "Fire: " + ChatColor.WHITE + stats.fire);
		
		meta.setDisplayName(stats.name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return meta;
	}
	
	public static boolean isCatapultStick(ItemStack item){
		if (item.getType() == Material.STICK){
			ItemMeta meta = item.getItemMeta();
			if (meta.hasLore()){
				String firstLore = meta.getLore().get(0);
				// Matches the exact first line that bindStatistics writes, ignoring case.
				if (firstLore.equalsIgnoreCase(ChatColor.AQUA + "Catapult Stick")){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
}
