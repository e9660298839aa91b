// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids
{
	public static final BlockState LAVA = Blocks.LAVA;
}
