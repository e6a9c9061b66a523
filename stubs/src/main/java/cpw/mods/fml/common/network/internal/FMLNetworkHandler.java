// Stand-in for FML's openGui: the mod's handler gives the server container, which becomes the
// player's open container, and the client screen, which becomes the current screen; then the
// container's contents are sent to the client.
package cpw.mods.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

/**
 * FML sends an open-GUI packet to the client of any server player; this stub sends none and opens
 * the screen only for the local Minecraft's own player.
 */
public class FMLNetworkHandler {

	public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null)
			return;
		Minecraft mc = Minecraft.func_71410_x();
		if (!(player instanceof EntityPlayerMP)) {
			Object screen = handler.getClientGuiElement(id, player, world, x, y, z);
			if (mc != null && screen instanceof GuiScreen)
				mc.func_147108_a((GuiScreen) screen);
			return;
		}
		EntityPlayerMP mp = (EntityPlayerMP) player;
		Object server = handler.getServerGuiElement(id, mp, world, x, y, z);
		if (!(server instanceof Container))
			return;
		Container container = (Container) server;
		if (mp.field_71070_bA != mp.field_71069_bz)
			mp.func_71128_l();
		mp.func_71117_bO();
		container.field_75152_c = mp.currentWindowId();
		mp.field_71070_bA = container;
		if (mc != null && mc.serverPlayer == mp) {
			Object screen = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
			if (screen instanceof GuiScreen) {
				mc.func_147108_a((GuiScreen) screen);
				Container client = mc.field_71439_g.field_71070_bA;
				if (client != mc.field_71439_g.field_71069_bz)
					client.field_75152_c = container.field_75152_c;
			}
		}
		container.func_75132_a(mp);
	}
}
