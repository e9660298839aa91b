// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack
{
	private final Item item;
	private int damage;
	public InteractionHand hurtIn;

	public ItemStack(Item item) { this.item = item; }

	public Item getItem() { return item; }
	public int getDamageValue() { return damage; }
	/**
	 * Only adds damage and never breaks the stack.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) { damage += amount; hurtIn = hand; }
}
