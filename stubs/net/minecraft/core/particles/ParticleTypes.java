// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes
{
	public static final ParticleOptions SNOWFLAKE = new ParticleOptions() {};
}
