// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path)
{
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path)
	{
		// Unlike Minecraft, the namespace goes unchecked.
		if(!path.matches("[a-z0-9/._-]*"))
		{
			throw new IllegalArgumentException(path);
		}
		return new ResourceLocation(namespace, path);
	}

	@Override
	public String toString() { return namespace + ":" + path; }
}
