package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a player or a mob shoots a
 * bow.
 */
public class EntityShootBowEvent extends EntityEvent
{
	public EntityShootBowEvent(Entity shooter)
	{
		super(shooter);
	}
}
