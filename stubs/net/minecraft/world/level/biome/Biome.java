// Stand-in for Minecraft's Biome and its Holder.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public record Biome(float baseTemperature)
{
	public Biome value() { return this; }
	public float getBaseTemperature() { return baseTemperature; }
	/**
	 * Ignores position, unlike Minecraft, which lowers the temperature high above sea level.
	 */
	public boolean coldEnoughToSnow(BlockPos pos, int seaLevel) { return baseTemperature < 0.15f; }
}
