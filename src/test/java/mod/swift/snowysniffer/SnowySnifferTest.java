/*
 * Exercises the mod's snow flag on sniffers: each sniffer gets its own one-biome Level, and the
 * helpers tick it and then cast it to MaybeSnowy, a cast that works only once the mod's mixins are
 * woven in. Tests change the level's blocks, weather or held item, then read the flag and the
 * entities, particles and sounds that the level recorded.
 */
package mod.swift.snowysniffer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import mod.swift.snowysniffer.interfaces.MaybeSnowy;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;

import org.junit.jupiter.api.Test;

class SnowySnifferTest
{
	private static Sniffer sniffer(boolean clientSide, float temperature, boolean raining)
	{
		return new Sniffer(null, new Level(clientSide, raining, new Biome(temperature)));
	}

	/**
	 * Ticks once before forcing the flag, so the name-based estimate, which only holds before the
	 * first server tick, cannot override the forced value.
	 */
	private static Sniffer snowy(float temperature, boolean raining, boolean snowy)
	{
		Sniffer sniffer = sniffer(false, temperature, raining);
		ticked(sniffer, 1).setSnowy(snowy);
		return sniffer;
	}

	private static MaybeSnowy ticked(Sniffer sniffer, int ticks)
	{
		for(int tick = 0; tick < ticks; tick++)
		{
			sniffer.tick();
		}
		return (MaybeSnowy) sniffer;
	}

	private static InteractionResult use(ItemStack itemStack, Sniffer sniffer)
	{
		return itemStack.getItem().interactLivingEntity(itemStack, new Player(null), sniffer, InteractionHand.MAIN_HAND);
	}

	@Test
	void loadsTheModAndWeavesItsMixins()
	{
		assertTrue(NeoForgeMod.instance != null && sniffer(false, 0, false) instanceof MaybeSnowy);
	}

	@Test
	void resourceNamesAreInTheModsNamespace()
	{
		assertEquals("snowysniffer:snow", CommonMod.modResource("snow").toString());
		assertThrows(IllegalArgumentException.class, () -> CommonMod.modResource("Snow"));
	}

	@Test
	void weatherGivesAndTakesSnowUnderOpenSky()
	{
		// A stone block at y 3 puts the heightmap at 4, above the sniffer's y 0, so rain at 0.8
		// cannot reach it and it stays snowy.
		Sniffer roofed = snowy(0.8f, true, true);
		roofed.level().blocks().put(new BlockPos(0, 3, 0), Blocks.STONE);
		// At -0.5 the biome is cold enough to snow, so the rain counts as snow and gives the flag.
		assertTrue(ticked(snowy(-0.5f, true, false), 1).isSnowy() && ticked(roofed, 1).isSnowy());
		assertFalse(ticked(snowy(0.8f, true, true), 1).isSnowy() || ticked(snowy(2, false, true), 1).isSnowy());
	}

	@Test
	void powderSnowGivesSnowAndWaterAtEyeLevelTakesIt()
	{
		Sniffer sniffer = snowy(0.5f, false, false);
		sniffer.isInPowderSnow = true;
		assertTrue(ticked(sniffer, 1).isSnowy());
		// With the sniffer at y 0, isEyeInFluid checks the block at y 1.
		sniffer.level().blocks().put(new BlockPos(0, 1, 0), Blocks.WATER);
		assertFalse(ticked(sniffer, 1).isSnowy());
	}

	@Test
	void heatWithinThreeBlocksTakesSnowAtRandom()
	{
		Sniffer sniffer = snowy(0.5f, false, true);
		// Lava four blocks out on x lies beyond the three-block reach, while the campfire sits on
		// the far corner of that reach.
		sniffer.level().blocks().put(new BlockPos(4, 0, 0), Blocks.LAVA);
		assertTrue(ticked(sniffer, 5000).isSnowy());
		sniffer.level().blocks().put(new BlockPos(3, -3, 3), Blocks.CAMPFIRE);
		assertFalse(ticked(sniffer, 5000).isSnowy());
	}

	@Test
	void shovelTakesSnowAndDropsSnowballs()
	{
		Sniffer sniffer = snowy(0.5f, false, true), baby = snowy(0.5f, false, true);
		ItemStack shovel = Items.IRON_SHOVEL.getDefaultInstance();
		baby.setBaby(true);
		assertTrue(use(Items.SNOWBALL.getDefaultInstance(), sniffer) == InteractionResult.PASS && use(shovel, sniffer) == InteractionResult.SUCCESS && use(shovel, sniffer) == InteractionResult.PASS);
		shovel.getItem().interactLivingEntity(shovel, new Player(null), baby, InteractionHand.OFF_HAND);
		int snowballs = sniffer.level().entities().size();
		// Each sniffer has its own Level, so the counts are separate: the adult drops six to eight
		// snowballs and the baby exactly three, and each of the two successful shovel uses adds
		// one damage.
		assertTrue(snowballs >= 6 && snowballs <= 8 && baby.level().entities().size() == 3 && shovel.getDamageValue() == 2 && shovel.hurtIn == InteractionHand.OFF_HAND && sniffer.level().sounds().size() == 1);
	}

	@Test
	void snowflakesShowWhenTheSnowIsLost()
	{
		Sniffer sniffer = snowy(0.5f, false, true);
		((MaybeSnowy) sniffer).setSnowy(false);
		assertEquals(60, sniffer.level().particles().size());
	}

	@Test
	void snowIsSavedAndLoaded()
	{
		Sniffer sniffer = snowy(0.5f, false, true), loaded = snowy(0.5f, false, false);
		ValueOutput saved = new ValueOutput();
		sniffer.addAdditionalSaveData(saved);
		loaded.readAdditionalSaveData(new ValueInput(saved.values));
		// The empty map has no key, so the read falls back to not snowy.
		sniffer.readAdditionalSaveData(new ValueInput(Map.of()));
		assertTrue(ticked(loaded, 0).isSnowy() && !ticked(sniffer, 0).isSnowy());
	}

	@Test
	void snowIsEstimatedUntilTheFirstServerTick()
	{
		Sniffer named = sniffer(false, 0.5f, false), onClient = sniffer(true, 2, false);
		named.setCustomName(Component.literal("Snowy"));
		onClient.setCustomName(Component.literal("Snowy"));
		// At 0.5 the named server sniffer is snowy before its first tick and loses the flag after
		// it, while the client one stays snowy even at 2.
		assertTrue(ticked(named, 0).isSnowy() && !ticked(named, 1).isSnowy() && ticked(onClient, 1).isSnowy());
	}
}
