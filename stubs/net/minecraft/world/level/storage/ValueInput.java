// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Boolean> values)
{
	public boolean getBooleanOr(String key, boolean fallback) { return values.getOrDefault(key, fallback); }
}
