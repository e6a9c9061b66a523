/*
 * Opens a base screen holding one number field on a booted client, types into the field and closes
 * the screen, then checks two registered block renderers.
 */
package eltato.mcicraft.core.base.client.gui;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;

public class GUIContainerBaseTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void aPlayerTypesANumberIntoAScreenAndClosesIt() {
		Loader.boot(dir.getRoot());
		Minecraft mc = Minecraft.func_71410_x();
		GUIContainerBase screen = new GUIContainerBase(new ContainerBase(mc.field_71439_g.field_71071_by, null), "textures/gui/x.png");
		GuiNumberField field = new GuiNumberField(mc.field_71466_p, 10, 20, 60, 18, "Ticks");
		screen.mcguiList.add(field);
		mc.func_147108_a(screen);
		assertSame(screen.Container, mc.field_71439_g.field_71070_bA);

		// Clicks at 15,25 from the screen's corner, inside the field's box of 10..70 by 20..38, to
		// focus it.
		screen.func_73864_a(screen.getLeft() + 15, screen.getTop() + 25, 0);
		for (char c : "12a-3".toCharArray())
			screen.func_73869_a(c, 0);
		// Of the keys 1, 2, a, -, 3 the letter is refused, giving 12-3; backspace (key code 14)
		// then removes the 3.
		screen.func_73869_a('\b', 14);
		assertEquals("12-", field.func_146179_b());

		// With empty text the field draws its label, Ticks.
		field.func_146180_a("");
		screen.drawElements();
		assertTrue(mc.field_71466_p.drawn.contains("Ticks"));

		// Escape (char 27, key code 1) closes the screen and puts the player back on
		// field_71069_bz.
		screen.func_73869_a((char) 27, 1);
		assertNull(mc.field_71462_r);
		assertSame(mc.field_71439_g.field_71069_bz, mc.field_71439_g.field_71070_bA);

		assertEquals(MCICraft.IDModelMole, RenderingRegistry.blockRenderers.get(MCICraft.IDModelMole).getRenderId());
		assertFalse(RenderingRegistry.blockRenderers.get(MCICraft.IDModelBaseRender2D).shouldRender3DInInventory(0));
	}
}
