// Stand-in for Bukkit's Damageable.
package org.bukkit.entity;

public class Damageable extends Entity {

	private double health = 20;

	public Damageable(EntityType type) {
		super(type);
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return 20;
	}

	/**
	 * Unlike Bukkit, fires no event.
	 */
	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}
}
