package org.bukkit.entity;

/**
 * Stand-in for the Bukkit server API, written from this plugin's calls: a mob, a projectile or a
 * player.
 */
public interface Entity
{
}
