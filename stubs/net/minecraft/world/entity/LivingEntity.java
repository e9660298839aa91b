// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity
{
	private boolean baby;

	public LivingEntity(EntityType<?> entityType, Level level) { super(entityType, level); }

	public boolean isBaby() { return baby; }
	public void setBaby(boolean baby) { this.baby = baby; }
	public Random getRandom() { return random; }
}
