// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.stream.IntStream;

public record BlockPos(int x, int y, int z)
{
	public int getY() { return y; }

	public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		// Fresh records here; Minecraft reuses one mutable position.
		return IntStream.rangeClosed(x1, x2).boxed().flatMap(x -> IntStream.rangeClosed(y1, y2).boxed().flatMap(y -> IntStream.rangeClosed(z1, z2).mapToObj(z -> new BlockPos(x, y, z)))).toList();
	}
}
