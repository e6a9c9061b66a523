/*
 * Checks that the location item records the block it is used on, and that a GUIMCILocation widget
 * on an open screen reads that record back. The tag holds x, y, z and the block's name. Once slot
 * 0 is emptied, the widget's getTag returns null.
 */
package eltato.mcicraft.core.items;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import cpw.mods.fml.common.Loader;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;

public class LocationToolTest {

	@Test
	public void theToolRemembersTheBlockItIsUsedOnAndScreensReadIt() {
		MinecraftServer server = Loader.boot(new java.io.File("target/location-test"));
		World world = server.field_71305_c[0];
		EntityPlayerMP player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
		world.func_147449_b(4, 60, -7, Blocks.field_150347_e);
		player.field_71071_by.field_70462_a[0] = new ItemStack(MCICraft.itemLocation.getItem());
		player.field_71134_c.func_73078_a(player, world, player.func_71045_bC(), 4, 60, -7, 1, 0.5F, 0.5F, 0.5F);

		Minecraft mc = Minecraft.func_71410_x();
		// A bare base screen over the client player's inventory gives the location widget a screen
		// to attach to.
		GUIContainerBase screen = new GUIContainerBase(new ContainerBase(mc.field_71439_g.field_71071_by, null), "textures/gui/x.png");
		mc.func_147108_a(screen);
		GUIMCILocation loc = new GUIMCILocation(screen, 10, 90, 55);
		NBTTagCompound tag = loc.getTag();
		assertEquals(4, tag.func_74762_e("x"));
		assertEquals(60, tag.func_74762_e("y"));
		assertEquals(-7, tag.func_74762_e("z"));
		assertEquals(Blocks.field_150347_e.func_149732_F(), tag.func_74779_i("name"));

		// The same widget now gives null, so getTag reads the item again on each call rather than
		// keeping the first tag.
		player.field_71071_by.field_70462_a[0] = null;
		assertNull("no tool, no location", loc.getTag());
	}
}
