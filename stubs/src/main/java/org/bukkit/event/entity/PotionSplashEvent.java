// Bukkit API stand-in
package org.bukkit.event.entity;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;

/**
 * Lacks Bukkit's per-entity intensity methods.
 */
public class PotionSplashEvent {
	private final ThrownPotion potion;
	private final Collection<LivingEntity> affected;
	private boolean cancelled;

	public PotionSplashEvent(ThrownPotion potion, Collection<LivingEntity> affected)
	{
		this.potion = potion;
		this.affected = affected;
	}

	public ThrownPotion getPotion()
	{
		return potion;
	}

	public Collection<LivingEntity> getAffectedEntities()
	{
		return affected;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
