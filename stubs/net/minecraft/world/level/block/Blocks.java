// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Blocks
{
	public static final BlockState AIR = new BlockState(), STONE = new BlockState(), WATER = new BlockState(), LAVA = new BlockState(), CAMPFIRE = new BlockState(), FIRE = new BlockState();
}
