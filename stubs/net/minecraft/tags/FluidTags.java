// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidTags
{
	public static final BlockState WATER = Blocks.WATER;
}
