package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: an entity takes damage
 * from another, so it is an {@link EntityDamageEvent} too.
 */
public class EntityDamageByEntityEvent extends EntityDamageEvent
{
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee)
	{
		super(damagee);
		this.damager = damager;
	}

	public Entity getDamager()
	{
		return damager;
	}
}
