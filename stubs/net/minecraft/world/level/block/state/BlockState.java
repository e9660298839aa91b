// Stand-in for Minecraft's BlockState and FluidState.
package net.minecraft.world.level.block.state;

public class BlockState
{
	public boolean is(BlockState block) { return this == block; }
	public BlockState getFluidState() { return this; }
}
