/*
 * Starts Loader as the main class of a child JVM, with this test's classpath and a temporary
 * folder as its argument. It then checks that the child exits with 0 and that its combined stdout
 * and stderr list the machines mod and some of its blocks, items, tile entities and GUI handler.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.Loader;

public class StartTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void theStartCommandLoadsTheMachinesModAndListsWhatItRegistered() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Loader.class.getName(), dir.getRoot().getPath()).redirectErrorStream(true)
				.start();
		// All output is read before waitFor, so a full pipe cannot stall the child. The text is
		// also passed as each assert's message.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, p.waitFor());
		assertTrue(out, out.contains("Mod mcicraft_machines"));
		assertTrue(out, out.contains("block mcicraft_machines:phw_reactor"));
		assertTrue(out, out.contains("item mcicraft_machines:bucket_heavywater"));
		assertTrue(out, out.contains("tile entity examplemaker_TileLightningTower"));
		assertTrue(out, out.contains("GUI handler eltato.mcicraft.machines.client.gui.GUIHandler"));
	}
}
