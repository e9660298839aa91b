/*
 * Gives sniffers a synced snow flag that only the server changes. Each server tick marks the
 * sniffer as loaded, then updates snow in this order: powder snow and submerged eyes, then
 * snowfall, hot biomes or rain, then a random chance near heat. Clients read the flag through
 * entity data. Whenever the flag changes and the sniffer ends up without snow, a burst of
 * snowflake particles is shown. Until the first server tick has run, isSnowy guesses from the
 * custom name and the weather instead of reading the flag.
 */
package mod.swift.snowysniffer.mixin;

import java.util.Objects;

import mod.swift.snowysniffer.interfaces.MaybeSnowy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/*
    LOADED_ON_SERVER records that the server has ticked this sniffer; until then, the snow state is estimated from the name and the weather.

Because snow state updates, whether that's naturally, or via using a shovel, or a number of other ways, are done server side, but rendering is done client side, we store the current snow state in an EntityDataAccessor, which gets automatically synced to all clients.
 */

@Mixin(Sniffer.class)
public abstract class SnifferEntityMixin extends Entity implements MaybeSnowy
{
	/**
	 * Read by isSnowy only once LOADED_ON_SERVER is true; before that the stored value is ignored.
	 */
	@Unique
    private final static EntityDataAccessor<Boolean> HAS_SNOW = SynchedEntityData.defineId(Sniffer.class, EntityDataSerializers.BOOLEAN);
	@Unique
	private final static EntityDataAccessor<Boolean> LOADED_ON_SERVER = SynchedEntityData.defineId(Sniffer.class, EntityDataSerializers.BOOLEAN);

	// ------------------------------------------------------------
	// Initialization
	// ------------------------------------------------------------

	@Inject(
			at = @At("TAIL"),
			method = "defineSynchedData"
	)
	private void injectData(SynchedEntityData.Builder builder, CallbackInfo ci)
	{
		// Both flags must be defined here before tick or isSnowy reads them; each starts as false,
		// so a new sniffer begins with no snow and not yet loaded.
		builder.define(HAS_SNOW, false);
		builder.define(LOADED_ON_SERVER, false);
	}

	public SnifferEntityMixin(EntityType<?> entityType, Level level)
    {
        super(entityType, level);
    }

	// ------------------------------------------------------------
	// Snow State Updates
	// ------------------------------------------------------------

	@Inject(at = @At("HEAD"), method = "tick")
    private void tick(CallbackInfo ci)
    {
        if(level().isClientSide()) return;

		// Written on every server tick; from then on isSnowy trusts HAS_SNOW instead of guessing.
		entityData.set(LOADED_ON_SERVER, true);

		// Powder snow is checked first; snow is washed off only when the eyes are under water, not
		// when the sniffer merely stands in it.
		if(isInPowderSnow && !isSnowy())
		{
			setSnowy(true);
		}
		else if(isEyeInFluid(FluidTags.WATER) && isSnowy())
		{
			setSnowy(false);
		}

        // Both steps write the same flag as setSnowy, so the weather checks here can reverse the
        // powder snow or water step in the same tick.
        if(shouldSetHasSnowToTrue())
        {
            entityData.set(HAS_SNOW, true);
        }
        else if(shouldRemoveHasSnow())
        {
            entityData.set(HAS_SNOW, false);
        }

		// If next to heat, lose snow, passively from warm sources
		if((random.nextInt(240) == 0) && closeToHeat())
		{
			entityData.set(HAS_SNOW, false);
		}
    }

	@Unique
	private boolean closeToHeat()
	{
		// A reach of 3 makes a 7 by 7 by 7 cube centred on the sniffer's block, 343 positions in
		// all.
		int maxCheckDistance = 3;

		for(BlockPos blockPos : BlockPos.betweenClosed(getBlockX() - maxCheckDistance, getBlockY() - maxCheckDistance, getBlockZ() - maxCheckDistance, getBlockX() + maxCheckDistance, getBlockY() + maxCheckDistance, getBlockZ() + maxCheckDistance))
		{
			BlockState blockState = level().getBlockState(blockPos);

			// Lava matches whether it is a source or flowing; only the plain campfire and fire
			// blocks match, so their soul variants do not.
			if(blockState.getFluidState().is(Fluids.LAVA) || blockState.is(Blocks.CAMPFIRE) || blockState.is(Blocks.FIRE))
			{
				return true;
			}
		}

		return false;
	}

	@Inject(
		at = @At("HEAD"),
		method = "onSyncedDataUpdated"
	)
	private void updateSnowy(EntityDataAccessor<?> entityDataAccessor, CallbackInfo ci)
	{
		// The new value is already stored when this runs. So when isSnowy is false, the snow has
		// just been removed and the snowflakes puff out.
		if (HAS_SNOW.equals(entityDataAccessor))
		{
			if(!isSnowy())
			{
				addParticlesAroundSelf(ParticleTypes.SNOWFLAKE);
			}
		}
	}

	 @Unique
	 protected void addParticlesAroundSelf(ParticleOptions particleOptions)
	 {
		// There are 60 particles, each raised 0.75 above a random height and given a small
		// Gaussian drift of 0.02 spread on each axis.
		for(int i = 0; i < 60; ++i) {
			double xSpeed = this.random.nextGaussian() * 0.02;
			double ySpeed = this.random.nextGaussian() * 0.02;
			double zSpeed = this.random.nextGaussian() * 0.02;
			level().addParticle(particleOptions, this.getRandomX(0.75), this.getRandomY() + 0.75, this.getRandomZ(0.75), xSpeed, ySpeed, zSpeed);
		}
	 }

	@Unique
	private boolean isSnowingAt()
	{
		Level level = level();
		BlockPos blockPos = blockPosition();
		// Snow needs rain, open sky, nothing motion-blocking above this block and a biome cold
		// enough here; the first check that fails returns false.
		if(!level.isRaining())
		{
			return false;
		}
		else if(!level.canSeeSky(blockPos))
		{
			return false;
		}
		else if(level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, blockPos).getY() > blockPos.getY())
		{
			return false;
		}
		else
		{
			Biome biome = level.getBiome(blockPos).value();
			// Sea level is passed in because the biome's cold check at a position also depends on
			// its height.
			return biome.coldEnoughToSnow(blockPos, level().getSeaLevel());
		}
	}

	// ------------------------------------------------------------
	// Used By ItemMixin
	// ------------------------------------------------------------

    @Override
    public void setSnowy(boolean isSnowy)
    {
        this.entityData.set(HAS_SNOW, isSnowy);
    }

    @Override
    public boolean isSnowy()
    {
		if(entityData.get(LOADED_ON_SERVER))
		{
			return entityData.get(HAS_SNOW);
		}
		else
		{
			// Objects.equals returns false when there is no custom name. The name must be exactly
			// the literal text "Snowy".
			return Objects.equals(getCustomName(), Component.literal("Snowy")) || isSnowingAt();
		}
    }

    @Unique
    private boolean shouldSetHasSnowToTrue()
    {
        // This is true only when the flag would change, so it never rewrites snow that is already
        // there.
        return isSnowingAt() && !isSnowy();
    }

    // If it is raining or hot, we can somewhat assume the sniffer will be no longer snowcovered, this is purely for aesthetic purposes.
    @Unique
    private boolean shouldRemoveHasSnow()
    {
       // A hot biome or rain at the sniffer's block removes snow that is present.
       return isSnowy() && (isTooHot() || level().isRainingAt(blockPosition()));
    }

    @Unique
    private boolean isTooHot()
    {
		// Biomes with a base temperature above 1.0 count as too hot to keep snow.
		return level().getBiome(blockPosition()).value().getBaseTemperature() > 1.0f;
    }
}
