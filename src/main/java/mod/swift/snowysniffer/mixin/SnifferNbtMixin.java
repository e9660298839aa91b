/*
 * Stores the snow flag in the save data of any animal that implements MaybeSnowy under the key
 * "Snowy", and reads it back on load. Other animals are skipped.
 */
package mod.swift.snowysniffer.mixin;

import mod.swift.snowysniffer.interfaces.MaybeSnowy;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Animal.class)
public class SnifferNbtMixin
{
	@Inject(at = @At("HEAD"), method = "addAdditionalSaveData")
	private void addSnowySaveData(ValueOutput valueOutput, CallbackInfo ci)
	{
		if (this instanceof MaybeSnowy maybeSnowy)
		{
			// This saves isSnowy, so a sniffer saved before its first server tick stores the
			// estimated state.
			valueOutput.putBoolean("Snowy", maybeSnowy.isSnowy());
		}
	}

	@Inject(at = @At("HEAD"), method = "readAdditionalSaveData")
	private void readSnowySaveData(ValueInput valueInput, CallbackInfo ci)
	{
		if (this instanceof MaybeSnowy maybeSnowy)
		{
			// A missing key loads as no snow; the flag is then trusted once the first server tick
			// marks the sniffer loaded.
			maybeSnowy.setSnowy(valueInput.getBooleanOr("Snowy", false));
		}
	}
}
