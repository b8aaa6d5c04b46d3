/*
 * Exercises pvpmain through its command and event entry points, with player a sending commands and
 * player b as the usual victim. Helpers seed the static pvpmain.names map with timestamps and
 * route events through the plugin's PluginManager. They then report whether the plugin cancelled
 * each event.
 */
package PvP;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Test;

public class pvpmainTest {
	pvpmain plugin = new pvpmain();
	StandInPlayer a = new StandInPlayer("a"), b = new StandInPlayer("b");

	{
		// JUnit builds a fresh instance for each test, so every test starts with a newly enabled
		// plugin.
		plugin.onEnable();
	}

	void on(String name, long ago)
	{
		// Back-dates the entry by ago milliseconds; on("a", 29000) makes it look 29 seconds old.
		pvpmain.names.put(name, System.currentTimeMillis() - ago);
	}

	boolean pvp(String command)
	{
		// Command has one method, so this lambda is a command whose name is the given text.
		return plugin.onCommand(a, () -> command, command, null);
	}

	<T> T call(T event) throws Exception
	{
		plugin.getServer().getPluginManager().callEvent(event);
		return event;
	}

	boolean hit(Object damager) throws Exception
	{
		return call(new EntityDamageByEntityEvent(damager, b, 2)).isCancelled();
	}

	boolean splash(Player thrower, LivingEntity... hit) throws Exception
	{
		// The lambda is a ThrownPotion whose shooter is thrower.
		return call(new PotionSplashEvent(() -> thrower, Arrays.asList(hit))).isCancelled();
	}

	@Test
	public void enableAndDisable() throws Exception
	{
		assertTrue(hit(a));
		on("a", 0);
		plugin.onDisable();
		assertTrue(pvpmain.names.isEmpty());
	}

	@Test
	public void command()
	{
		assertTrue(pvp("pvp"));
		on("a", 29000);
		pvp("pvp");
		// Index 1 holds the reply to this second command, which comes 29 seconds after the seeded
		// entry.
		assertTrue(a.messages.get(1).contains("wait \u00a7b1\u00a7") && pvpmain.names.containsKey("a"));
		on("a", 31000);
		pvp("pvp");
		assertFalse(pvpmain.names.containsKey("a") || pvp("spawn"));
	}

	@Test
	public void melee() throws Exception
	{
		on("a", 0);
		assertTrue(hit(a));
		on("b", 0);
		assertFalse(hit(a));
		assertTrue(b.messages.get(0).contains("took 2.0") && a.messages.get(1).contains("dealt 2.0"));
	}

	@Test
	public void projectile() throws Exception
	{
		// arrow is shot by player a, and skeleton is shot by a LivingEntity that is not a Player.
		Projectile arrow = () -> a, skeleton = () -> new LivingEntity() {};
		on("b", 0);
		assertTrue(hit(arrow));
		on("a", 0);
		assertFalse(hit(arrow));
		pvpmain.names.remove("b");
		assertTrue(hit(arrow));
		assertFalse(hit(skeleton));
	}

	@Test
	public void potion() throws Exception
	{
		assertFalse(splash(a, a));
		on("a", 0);
		assertTrue(splash(a, b));
		assertTrue(splash(b, a));
		on("b", 0);
		assertFalse(splash(a, b));
	}

	@Test
	public void rejoin() throws Exception
	{
		on("a", 0);
		call(new PlayerJoinEvent(a));
		assertTrue(a.fireTicks == 10000 && a.messages.size() == 1 && pvpmain.names.isEmpty());
	}
}
