// Bukkit API stand-in
package org.bukkit.event.entity;

/**
 * Bukkit types the damager as Entity; here any Object.
 */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Object damager;

	public EntityDamageByEntityEvent(Object damager, Object entity, double damage)
	{
		super(entity, damage);
		this.damager = damager;
	}

	public Object getDamager()
	{
		return damager;
	}
}
