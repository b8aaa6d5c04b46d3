/*
 * A Bukkit plugin that lets players opt in to player-versus-player combat and blocks combat damage
 * unless both sides have opted in. The shared static map `names` is the whole state: /pvp adds or
 * removes the sender, the damage and potion handlers read it to cancel events, and melee hits
 * refresh the target's timestamp. On join, a recent timestamp sets the player on fire and turns
 * PvP off.
 */
package PvP;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class pvpmain extends JavaPlugin implements Listener{

	/**
	 * A name's presence means PvP is on. The value is when it was enabled or when that player last
	 * took a melee hit from another PvP player. It is created in onEnable, so every handler relies
	 * on that having run.
	 */
	public static HashMap<String,Long> names;
	
	public void onEnable()
	{
		names = new HashMap<String, Long>();
		Logger.getLogger("Minecraft").info("[StonedPvP] Quillbrook's PvP System Enabled.");
		// Registering this object as a listener is what routes the @EventHandler methods below.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable()
	{
		names.clear();
		Logger.getLogger("Minecraft").info("[StonedPvP] Quillbrook's PvP System Disabled.");
	}
	
	@EventHandler
	public void OnPlayerDamage(EntityDamageEvent event)
	{
		// Events already cancelled elsewhere are left untouched.
		if(event.isCancelled()){
			return;
		}
		if(event.getEntity() instanceof Player && event instanceof EntityDamageByEntityEvent)
		{
			Player plr = (Player) event.getEntity();
			EntityDamageByEntityEvent edbye = (EntityDamageByEntityEvent) event;
			if(edbye.getDamager() instanceof Player){
				Player damager = (Player) edbye.getDamager();
				if(names.containsKey(damager.getName()))
				{
					if(names.containsKey(plr.getName()))
					{
						String damage = String.valueOf(event.getDamage());
						plr.sendMessage(ChatColor.RED + "You took "+damage+ " from "+ damager.getName()+"'s attack!");
						damager.sendMessage(ChatColor.RED + "You dealt "+damage+" to "+plr.getName()+"!");
						// Only the target's stamp is refreshed, restarting its 30 second lock on
						// /pvp off and its 60 second window checked on join.
						names.put(plr.getName(), System.currentTimeMillis());
					}else{
						damager.sendMessage(ChatColor.AQUA + "[PvP] "+ChatColor.RED + "Your target does not have PvP enabled.");
						event.setCancelled(true);
					}
				}else{
					damager.sendMessage(ChatColor.AQUA + "[PvP] "+ChatColor.RED + "You do not have PvP enabled. To turn it on, do: /pvp");
					event.setCancelled(true);
				}
			}else if(edbye.getDamager() instanceof Projectile){
				Projectile arrow = (Projectile) edbye.getDamager();
				if(arrow.getShooter() instanceof Player)
				{
					if(!names.containsKey(plr.getName()))
						event.setCancelled(true);
					Player p = (Player) arrow.getShooter();
					if(!names.containsKey(p.getName())){
						event.setCancelled(true);
					}
				}
			}
		}
	}
	@EventHandler
	public void PotionHit(PotionSplashEvent event)
	{
		if(event.isCancelled())
			return;
		ThrownPotion potion = event.getPotion();
		Player damager;
		if(potion.getShooter() instanceof Player){
			damager = (Player) potion.getShooter();
		}else{
			return;
		}
		for(LivingEntity entity : event.getAffectedEntities())
		{
			if(entity instanceof Player){
				if(entity.equals(damager))
				{
					//Player can still damage themselves with a potion, regardless of PvP state.
				}else{
					Player plr = (Player) entity;
					if(!names.containsKey(plr.getName()) || !names.containsKey(damager.getName()))
					{
						// Cancelling stops the whole splash, so one affected player without PvP
						// shields everyone, the thrower included.
						event.setCancelled(true);
					}
					
				}
			}
		}
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		String name = event.getPlayer().getName();
		if(names.containsKey(name))
		{
			long time = names.get(name);
			// Example: a stamp 20 000 ms before joining gives 20000 < 60000, so the player is
			// punished. At 60 seconds or more the entry stays and PvP remains on.
			int result = ((int) System.currentTimeMillis() - (int) time); 
			if(result < 60000){
				event.getPlayer().sendMessage(ChatColor.RED + "You logged out while in PvP! Go die in a fire.");
				// At 20 ticks per second this is about 500 seconds of burning.
				event.getPlayer().setFireTicks(10000);
				names.remove(name);
			}
			
		}
	}
	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Returns true for /pvp, so Bukkit shows no usage text, and false for any other command.
		if(cmd.getName().equalsIgnoreCase("pvp")){
			String name = sender.getName();
			if(names.containsKey(name))
			{
				long time = names.get(name);
				int result = ((int) System.currentTimeMillis() - (int) time); 
				// Example: result 12 000 fails the check and the message shows 30 - 12 = 18
				// seconds, using integer division.
				if(result > 30000)
				{
					names.remove(name);
					sender.sendMessage(ChatColor.AQUA + "[PvP] "+ChatColor.RED + "PvP is now disabled.");
				}else{
					sender.sendMessage(ChatColor.RED + "You must wait " + ChatColor.AQUA + String.valueOf(30-result/1000) + ChatColor.RED + " more seconds before you can disable PvP!");
				}
			}else{
				// Enabling stamps the current time, so the sender cannot disable again for 30
				// seconds.
				names.put(name, System.currentTimeMillis());
				sender.sendMessage(ChatColor.AQUA + "[PvP] "+ChatColor.RED + "PvP is now enabled.");
			}
			return true;
		}else{
			return false;
		}
	}
}
