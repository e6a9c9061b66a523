// Stand-in for FML's Loader: finds the @Mod classes on the classpath, orders them by their
// "required-after" dependencies, builds each one and runs preInit, init and postInit. Its main
// starts the stand-in game: the mods, a server with the overworld (and registered dimensions)
// and one player, then prints what each mod registered.
package cpw.mods.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class Loader {

	/** One loaded mod. */
	public static class ModContainer {
		public final Mod info;
		public final Class<?> modClass;
		public Object instance;
		/** What the mod registered, in order, e.g. "block mcicraft:uranium_block". */
		public final List<String> registered = new ArrayList<String>();

		ModContainer(Class<?> c) {
			modClass = c;
			info = c.getAnnotation(Mod.class);
		}

		public String getModId() {
			return info.modid();
		}

		List<String> requiredAfter() {
			List<String> deps = new ArrayList<String>();
			for (String d : info.dependencies().split(";")) {
				d = d.trim();
				// Only required-after entries count here, and the version range after @ is cut off
				// unchecked. FML also orders mods by after, before and required-before, and it
				// checks that version range.
				if (d.startsWith("required-after:"))
					deps.add(d.substring("required-after:".length()).split("@")[0].trim());
			}
			return deps;
		}
	}

	private static Loader instance;

	public final List<ModContainer> mods = new ArrayList<ModContainer>();
	public File gameDir;
	public File configDir;
	private ModContainer active;

	public static Loader instance() {
		return instance;
	}

	public ModContainer getMod(String modid) {
		for (ModContainer m : mods)
			if (m.getModId().equals(modid))
				return m;
		return null;
	}

	/** The mod whose event handler is running, or null outside the lifecycle. */
	public ModContainer activeModContainer() {
		return active;
	}

	/** Notes one registration against the mod that is loading. */
	public static void record(String what) {
		if (instance != null && instance.active != null)
			instance.active.registered.add(what);
	}

	/**
	 * Loads the mods once per process (the host keeps its registries for the whole run), then
	 * starts a new server with fresh worlds and one player. The game directory holds config/.
	 */
	public static MinecraftServer boot(File gameDir) {
		if (instance == null) {
			Loader l = new Loader();
			l.gameDir = gameDir;
			l.configDir = new File(gameDir, "config");
			l.configDir.mkdirs();
			instance = l;
			try {
				l.loadMods();
			} catch (Exception e) {
				throw new RuntimeException("Mod loading failed", e);
			}
		}
		return new MinecraftServer(instance.gameDir);
	}

	private void loadMods() throws Exception {
		List<ModContainer> found = new ArrayList<ModContainer>();
		for (String name : findModClassNames()) {
			Class<?> c = Class.forName(name, false, Loader.class.getClassLoader());
			if (c.isAnnotationPresent(Mod.class))
				found.add(new ModContainer(c));
		}
		// Order: a mod comes after every mod it names as required-after.
		while (!found.isEmpty()) {
			ModContainer next = null;
			for (ModContainer m : found) {
				boolean ready = true;
				for (String dep : m.requiredAfter()) {
					if (getMod(dep) == null) {
						ready = false;
						boolean known = false;
						for (ModContainer o : found)
							known |= o.getModId().equals(dep);
						if (!known)
							throw new IllegalStateException("Mod " + m.getModId() + " requires missing mod " + dep);
					}
				}
				if (ready && (next == null || m.getModId().compareTo(next.getModId()) < 0))
					next = m;
			}
			if (next == null)
				throw new IllegalStateException("Mods depend on each other in a loop: " + found.size() + " left");
			found.remove(next);
			mods.add(next);
		}
		for (ModContainer m : mods)
			construct(m);
		for (ModContainer m : mods)
			fire(m, new FMLPreInitializationEvent(configDir, m.getModId()));
		for (ModContainer m : mods)
			fire(m, new FMLInitializationEvent());
		for (ModContainer m : mods)
			fire(m, new FMLPostInitializationEvent());
	}

	private void construct(ModContainer m) throws Exception {
		active = m;
		m.instance = m.modClass.newInstance();
		for (Field f : m.modClass.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()))
				continue;
			f.setAccessible(true);
			Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
			if (inst != null && (inst.value().isEmpty() || inst.value().equals(m.getModId())))
				f.set(null, m.instance);
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (proxy != null)
				f.set(null, Class.forName(proxy.clientSide()).newInstance());
		}
		active = null;
	}

	private void fire(ModContainer m, Object event) throws Exception {
		active = m;
		for (Method meth : m.modClass.getMethods()) {
			if (meth.getAnnotation(Mod.EventHandler.class) != null && meth.getParameterTypes().length == 1
					&& meth.getParameterTypes()[0] == event.getClass())
				meth.invoke(m.instance, event);
		}
		active = null;
	}

	/** Scans every directory and jar on the class path for classes annotated with @Mod. */
	private List<String> findModClassNames() throws IOException {
		List<String> names = new ArrayList<String>();
		byte[] marker = "Lcpw/mods/fml/common/Mod;".getBytes("UTF-8");
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path p = Paths.get(entry);
			if (Files.isDirectory(p)) {
				List<Path> files = new ArrayList<Path>();
				try (Stream<Path> s = Files.walk(p)) {
					s.filter(f -> f.toString().endsWith(".class")).forEach(files::add);
				}
				for (Path f : files) {
					if (contains(Files.readAllBytes(f), marker))
						names.add(className(p.relativize(f).toString()));
				}
			} else if (entry.endsWith(".jar") && Files.isRegularFile(p)) {
				try (JarFile jar = new JarFile(p.toFile())) {
					Enumeration<JarEntry> en = jar.entries();
					while (en.hasMoreElements()) {
						JarEntry e = en.nextElement();
						if (!e.getName().endsWith(".class"))
							continue;
						try (InputStream in = jar.getInputStream(e)) {
							if (contains(readAll(in), marker))
								names.add(className(e.getName()));
						}
					}
				}
			}
		}
		return names;
	}

	private static String className(String file) {
		return file.substring(0, file.length() - 6).replace('\\', '/').replace('/', '.');
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static boolean contains(byte[] data, byte[] marker) {
		outer: for (int i = 0; i + marker.length <= data.length; i++) {
			for (int j = 0; j < marker.length; j++)
				if (data[i + j] != marker[j])
					continue outer;
			return true;
		}
		return false;
	}

	/** Start command: java cpw.mods.fml.common.Loader [gameDir] */
	public static void main(String[] args) {
		File dir = new File(args.length > 0 ? args[0] : "run");
		MinecraftServer server = boot(dir);
		Map<String, Integer> worlds = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < server.field_71305_c.length; i++)
			worlds.put("dimension " + server.field_71305_c[i].field_73011_w.field_76574_g, i);
		System.out.println("Config directory: " + instance.configDir.getAbsolutePath());
		System.out.println("Worlds: " + worlds.keySet());
		System.out.println("Player: " + ((net.minecraft.entity.player.EntityPlayer) server.func_71203_ab().field_72404_b.get(0)).func_70005_c_());
		for (ModContainer m : instance.mods) {
			System.out.println("Mod " + m.getModId() + " (" + m.info.name() + " " + m.info.version() + "), "
					+ m.registered.size() + " registrations");
			for (String r : m.registered)
				System.out.println("  " + r);
		}
		System.exit(0);
	}
}
