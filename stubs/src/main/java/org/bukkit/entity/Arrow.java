// Stand-in for Bukkit's Arrow.
package org.bukkit.entity;

public class Arrow extends Entity {

	private final Entity shooter;

	public Arrow(Entity shooter) {
		super(EntityType.ARROW);
		this.shooter = shooter;
	}

	/**
	 * Bukkit declares this as returning a ProjectileSource.
	 */
	public Entity getShooter() {
		return shooter;
	}
}
