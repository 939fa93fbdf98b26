package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: an entity takes damage.
 */
public class EntityDamageEvent extends EntityEvent
{
	public EntityDamageEvent(Entity damagee)
	{
		super(damagee);
	}
}
