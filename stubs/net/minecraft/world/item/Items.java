// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items
{
	public static final Item SNOWBALL = new Item(), IRON_SHOVEL = new ShovelItem();
}
