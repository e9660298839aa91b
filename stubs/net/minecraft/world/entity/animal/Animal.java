// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public abstract class Animal extends LivingEntity
{
	public Animal(EntityType<?> entityType, Level level) { super(entityType, level); }

	/**
	 * Saves and reads nothing, unlike Minecraft.
	 */
	public void addAdditionalSaveData(ValueOutput valueOutput) {}
	public void readAdditionalSaveData(ValueInput valueInput) {}
}
