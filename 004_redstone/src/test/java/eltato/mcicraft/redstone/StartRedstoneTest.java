/*
 * Starts a separate JVM with the same class path, running Loader's main on a temporary folder.
 * From its merged output, it checks for exit code 0, that the core mod is listed before the
 * redstone mod, and that the redstone part names the given block, item, tile entity and recipe
 * lines.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.Loader;

public class StartRedstoneTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void theStartCommandLoadsTheRedstoneModAfterTheCoreAndListsItsContent() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Loader.class.getName(), dir.getRoot().getPath())
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, p.waitFor());
		// The trailing space keeps this from matching the mcicraft_redstone line.
		int core = out.indexOf("Mod mcicraft ");
		int redstone = out.indexOf("Mod mcicraft_redstone");
		assertTrue(out, core >= 0 && redstone > core);
		String part = out.substring(redstone);
		for (String line : new String[] { "block mcicraft_redstone:and_gate", "block mcicraft_redstone:colored_wire_15",
				"item mcicraft_redstone:colored_redstone", "tile entity eltato_TileRedstoneBinaryToPulse", "recipe 8xmcicraft_redstone:colored_redstone@1" })
			assertTrue(line, part.contains(line));
	}
}
