/*
 * Boots the game with a config whose only setting is strawberry_plant=0 under ids_farming. It then
 * checks that the strawberry and strawberry jam items are missing while the plain jar stays, that
 * the foodStrawberry ore name is empty, and that every crafting recipe has an output item.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;
import cpw.mods.fml.common.Loader;

public class StartTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void theGameStartsWithTheBushLeftOutAndItsFruitAndJamGoWithIt() throws Exception {
		File cfg = new File(dir.getRoot(), "config/mcicraft.cfg");
		cfg.getParentFile().mkdirs();
		// The config file must exist before boot for Loader to read it.
		Files.write(cfg.toPath(), "ids_farming {\n    I:strawberry_plant=0\n}\n".getBytes(StandardCharsets.UTF_8));
		// The rule's folder is deleted after the test, so this boot shares no files with
		// FarmingTestBase's directory.
		Loader.boot(dir.getRoot());
		assertNull(Item.field_150901_e.func_82594_a("mcicraft_farming:strawberry"));
		assertNull(Item.field_150901_e.func_82594_a("mcicraft_farming:jamjar_strawberry"));
		assertNotNull(Item.field_150901_e.func_82594_a("mcicraft_farming:jamjar"));
		assertTrue("no strawberry stands under its ore name", OreDictionary.getOres("foodStrawberry").isEmpty());
		// A recipe whose output stack is null throws NullPointerException here, before the assert
		// runs.
		for (Object r : CraftingManager.func_77594_a().func_77592_b())
			assertNotNull("no recipe makes nothing", ((IRecipe) r).func_77571_b().func_77973_b());
	}
}
