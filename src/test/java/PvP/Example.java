/*
 * Runs the plugin once without a server. It reads the main class name from plugin.yml through
 * Properties and instantiates and enables that class. Alice and Bob each send pvp, Alice deals Bob
 * a 4-damage hit, and the plugin is disabled.
 */
package PvP;

import java.util.Properties;

import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Example {
	public static void main(String[] args) throws Exception
	{
		Properties yml = new Properties();
		yml.load(Example.class.getResourceAsStream("/plugin.yml"));
		pvpmain plugin = (pvpmain) Class.forName(yml.getProperty("main")).newInstance();
		plugin.onEnable();
		StandInPlayer alice = new StandInPlayer("Alice"), bob = new StandInPlayer("Bob");
		plugin.onCommand(alice, () -> "pvp", "pvp", null);
		plugin.onCommand(bob, () -> "pvp", "pvp", null);
		plugin.getServer().getPluginManager().callEvent(new EntityDamageByEntityEvent(alice, bob, 4));
		plugin.onDisable();
	}
}
