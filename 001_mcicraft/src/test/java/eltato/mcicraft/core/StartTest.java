/*
 * Boots the mod twice against one temporary game folder: first in a child process to write the
 * default config, then in this process after editing it. The edit sets uranium_block to 0 and the
 * dimension ID to 1. The second boot must therefore leave out both the block and the uranium
 * world, while the ore stays registered.
 */
package eltato.mcicraft.core;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.block.Block;
import cpw.mods.fml.common.Loader;

public class StartTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** Runs the start command's main class in its own process and returns what it printed. */
	static String start(File game) throws Exception {
		// Runs this JVM's java binary with its class path and Loader as the main class. Error
		// output is merged in, so a failure's trace shows in the assertion message.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Loader.class.getName(), game.getPath()).redirectErrorStream(true)
				.start();
		// The output is read to its end before waitFor, so a full pipe cannot block the child
		// process.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	@Test
	public void startWritesDefaultsAndADisabledEntryStaysOut() throws Exception {
		File game = dir.getRoot();
		String out = start(game);
		assertTrue(out, out.contains("Mod mcicraft"));
		assertTrue(out, out.contains("block mcicraft:uranium_block"));
		assertTrue(out, out.contains("Worlds: [dimension 0, dimension 2]"));

		File cfg = new File(game, "config/mcicraft.cfg");
		String text = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("I:uranium_block=2002"));
		assertTrue(text, text.contains("I:uraniumDimensionID=2"));
		text = text.replace("I:uranium_block=2002", "I:uranium_block=0").replace("I:uraniumDimensionID=2", "I:uraniumDimensionID=1");
		Files.write(cfg.toPath(), text.getBytes(StandardCharsets.UTF_8));

		assertEquals("no uranium dimension below id 2", 1, Loader.boot(game).field_71305_c.length);
		assertFalse(MCICraft.blockUranium.isValid());
		assertNull(Block.field_149771_c.func_82594_a("mcicraft:uranium_block"));
		assertTrue(MCICraft.blockoreUranium.isValid());
		assertSame(MCICraft.blockoreUranium.getBlock(), Block.field_149771_c.func_82594_a("mcicraft:uranium_ore"));
	}
}
