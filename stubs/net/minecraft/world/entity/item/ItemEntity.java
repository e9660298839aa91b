// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity
{
	public final ItemStack item;
	public int pickupDelay;

	/**
	 * Ignores the position, so the entity stays at the origin.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item)
	{
		super(null, level);
		this.item = item;
	}

	public void setDefaultPickUpDelay() { pickupDelay = 10; }
}
