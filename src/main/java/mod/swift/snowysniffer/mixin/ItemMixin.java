/*
 * Lets a shovel clear snow from any entity implementing MaybeSnowy that currently reports snow. On
 * the server the hook runs before Item.interactLivingEntity. It clears the flag, scatters snowball
 * item entities, plays a sound and costs the shovel durability. It then returns SUCCESS, which
 * skips the normal item interaction.
 */
package mod.swift.snowysniffer.mixin;

import mod.swift.snowysniffer.interfaces.MaybeSnowy;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Allows shoveling snow off of sniffers
@Mixin(Item.class)
public class ItemMixin
{

	@Inject(
		at = @At("HEAD"),
		method = "interactLivingEntity",
		cancellable = true
	)
	private void shovelSnifferInteraction(ItemStack itemStack, Player player, LivingEntity livingEntity, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResult> cir)
	{
		// Snow state and drops belong to the server, so on the client the call falls through to
		// normal handling.
		if(livingEntity.level().isClientSide()) return;

		if((itemStack.getItem() instanceof ShovelItem) && (livingEntity instanceof MaybeSnowy) && (((MaybeSnowy)livingEntity).isSnowy()))
		{
			((MaybeSnowy)livingEntity).setSnowy(false);
			int numberOfSnowballs;
			if (livingEntity.isBaby())
			{
				numberOfSnowballs = 3;
			}
			else
			{
				// Adults drop 6 plus 0 to 2, so 6 to 8 snowballs; babies always drop exactly 3.
				numberOfSnowballs = 6 + livingEntity.getRandom().nextInt(3);
			}

			for(int i = 0; i < numberOfSnowballs; ++i) {
				// Each snowball spawns at its own random point inside the entity's bounds, using
				// 0.75 of its width horizontally.
				ItemEntity itemEntity = new ItemEntity(livingEntity.level(), livingEntity.getRandomX(0.75), livingEntity.getRandomY(), livingEntity.getRandomZ(0.75), Items.SNOWBALL.getDefaultInstance());
				itemEntity.setDefaultPickUpDelay();
				livingEntity.level().addFreshEntity(itemEntity);
			}

			livingEntity.playSound(SoundEvents.SNOW_BREAK);
			// One point of wear is charged to this player and hand, so a shovel that breaks is
			// removed from the right slot.
			itemStack.hurtAndBreak(1, player, interactionHand);
			// Setting a return value on this cancellable callback ends the original method with
			// SUCCESS.
			cir.setReturnValue(InteractionResult.SUCCESS);
		}
	}
}
