// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData
{
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) { this.entity = entity; }

	/**
	 * Ignores both arguments, while Minecraft gives each accessor a numbered id per class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, Class<T> type) { return new EntityDataAccessor<>(); }

	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }

	public <T> void set(EntityDataAccessor<T> accessor, T value)
	{
		if(!Objects.equals(values.put(accessor, value), value))
		{
			entity.onSyncedDataUpdated(accessor);
		}
	}

	public class Builder
	{
		public <T> Builder define(EntityDataAccessor<T> accessor, T value)
		{
			values.put(accessor, value);
			return this;
		}
	}
}
