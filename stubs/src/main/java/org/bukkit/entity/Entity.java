// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

/**
 * Concrete class with constructor-set type, unlike Bukkit's Entity interface.
 */
public class Entity {

	private final EntityType type;

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}
}
