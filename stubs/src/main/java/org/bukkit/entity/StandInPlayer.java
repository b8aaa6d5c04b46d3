// Bukkit API stand-in
package org.bukkit.entity;

import java.util.*;

/**
 * No Bukkit class; records messages and fire ticks.
 */
public class StandInPlayer implements Player {
	public final List<String> messages = new ArrayList<>();
	public int fireTicks;
	private final String name;

	public StandInPlayer(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	public void setFireTicks(int ticks)
	{
		fireTicks = ticks;
	}
}
