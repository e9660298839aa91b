package mod.swift.snowysniffer;

import net.minecraft.resources.ResourceLocation;

public class CommonMod
{
	public static final String MOD_ID = "snowysniffer";

	/**
	 * @param name The name of the resource
	 * @return A resource location corresponding to a resource with the given name, in this mod's namespace
	 */
	public static final ResourceLocation modResource(String name)
	{
		// The name must be a valid resource path, since it is passed as-is under the mod's
		// namespace.
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, name);
	}
}
