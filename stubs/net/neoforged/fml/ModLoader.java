// Stand-in for NeoForge's mod loader.
package net.neoforged.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.neoforged.fml.common.Mod;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.Annotations;

public class ModLoader extends ClassLoader
{
	private IMixinTransformer transformer;

	public ModLoader(ClassLoader parent) { super(parent); }

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		if(!name.startsWith("net.minecraft.") && !name.startsWith("mod.") || findLoadedClass(name) != null)
		{
			return super.loadClass(name, resolve);
		}
		if(transformer == null)
		{
			loadMods();
		}
		byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
		return defineClass(name, bytes, 0, bytes.length);
	}

	private static byte[] classBytes(String name) throws ClassNotFoundException
	{
		try(InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class"))
		{
			return in.readAllBytes();
		}
		catch(Exception e)
		{
			throw new ClassNotFoundException(name, e);
		}
	}

	private void loadMods()
	{
		try
		{
			MixinBootstrap.init();
			URL modsToml = getResource("META-INF/neoforge.mods.toml");
			Config toml = new TomlParser().parse(modsToml);
			for(Config mixin : toml.<List<Config>>get("mixins"))
			{
				Mixins.addConfiguration(mixin.get("config"));
			}
			transformer = ((Service) MixinService.getService()).createTransformer();

			// Reads only the first mod entry, while NeoForge loads every mod the file lists.
			Object modId = toml.<List<Config>>get("mods").get(0).get("modId");
			try(Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent()))
			{
				for(Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
				{
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					AnnotationNode mod = Annotations.getVisible(node, Mod.class);
					if(mod != null && modId.equals(Annotations.getValue(mod)))
					{
						// Calls only the no-argument constructor, while NeoForge can also pass the
						// mod's event bus, container or dist.
						loadClass(node.name.replace('/', '.')).getConstructor().newInstance();
						return;
					}
				}
			}
			throw new IllegalStateException("No @Mod class for the mod id " + modId);
		}
		catch(Exception e)
		{
			throw new IllegalStateException("Could not load the mods", e);
		}
	}

	// Stand-in for the Mixin service of NeoForge's launcher.
	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService
	{
		private static final Map<IPropertyKey, Object> properties = new HashMap<>();

		private record Key(String name) implements IPropertyKey {}

		private IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

		public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
		public String getName() { return "ModLauncher"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return this; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }

		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, getSystemClassLoader()); }
		public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

		public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException
		{
			ClassNode node = new ClassNode();
			new ClassReader(classBytes(name)).accept(node, readerFlags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
		public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
	}
}
