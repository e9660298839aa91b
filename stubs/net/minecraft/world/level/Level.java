// Stand-in for Minecraft's Level, with one biome.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public record Level(boolean isClientSide, boolean isRaining, Biome biome, Map<BlockPos, BlockState> blocks, List<Object> entities, List<Object> particles, List<Object> sounds)
{
	public Level(boolean isClientSide, boolean isRaining, Biome biome) { this(isClientSide, isRaining, biome, new HashMap<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()); }

	public boolean isRainingAt(BlockPos pos) { return isRaining && canSeeSky(pos) && !biome.coldEnoughToSnow(pos, getSeaLevel()); }
	public boolean canSeeSky(BlockPos pos) { return getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, pos).getY() <= pos.getY(); }
	/**
	 * Takes the top block in the column whether or not it blocks motion, and an empty column gives
	 * -64.
	 */
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.x(), blocks.keySet().stream().filter(block -> block.x() == pos.x() && block.z() == pos.z()).mapToInt(block -> block.y() + 1).max().orElse(-64), pos.z()); }
	public Biome getBiome(BlockPos pos) { return biome; }
	public int getSeaLevel() { return 63; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }
	public boolean addFreshEntity(Object entity) { return entities.add(entity); }
	/**
	 * Records only the particle and drops its position and speed.
	 */
	public void addParticle(Object particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { particles.add(particle); }
}
