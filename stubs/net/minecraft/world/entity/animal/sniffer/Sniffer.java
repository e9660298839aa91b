// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Sniffer extends Animal
{
	public Sniffer(EntityType<?> entityType, Level level) { super(entityType, level); }

	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	/**
	 * Does nothing, while Minecraft's sniffer runs its behaviour here.
	 */
	@Override public void tick() {}
	@Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
}
