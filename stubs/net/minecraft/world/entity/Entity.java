// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Entity
{
	private final Level level;
	public int x, y, z;
	private Component customName;
	protected final Random random = new Random();
	protected final SynchedEntityData entityData = new SynchedEntityData(this);
	public boolean isInPowderSnow;

	public Entity(EntityType<?> entityType, Level level)
	{
		this.level = level;
		defineSynchedData(entityData.new Builder());
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public void tick() {}
	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
	public Level level() { return level; }
	public BlockPos blockPosition() { return new BlockPos(x, y, z); }
	public int getBlockX() { return x; }
	public int getBlockY() { return y; }
	public int getBlockZ() { return z; }
	/**
	 * Ignores entity width, which Minecraft multiplies into the offset.
	 */
	public double getRandomX(double scale) { return x + (random.nextDouble() * 2 - 1) * scale; }
	public double getRandomY() { return y + random.nextDouble(); }
	public double getRandomZ(double scale) { return z + (random.nextDouble() * 2 - 1) * scale; }
	/**
	 * Checks the block one above the feet, while Minecraft uses the eye height and fluid tags.
	 */
	public boolean isEyeInFluid(BlockState fluid) { return level.getBlockState(new BlockPos(x, y + 1, z)).getFluidState().is(fluid); }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component customName) { this.customName = customName; }
	public void playSound(String sound) { level.sounds().add(sound); }
}
