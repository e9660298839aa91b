// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents
{
	public static final String SNOW_BREAK = "block.snow.break";
}
