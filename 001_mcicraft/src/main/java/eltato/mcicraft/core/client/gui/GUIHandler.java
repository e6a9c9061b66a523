/*
 * Maps GUI id 0 to the Mole's container and screen and id 6 to the Structure Saver's, building the
 * container on the server and the screen on the client; any other id, or id 0 without a TileMole
 * at the position, gives null.
 */
package eltato.mcicraft.core.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.container.ContainerMole;

/** The core's screens: 0 the Mole, 6 the Structure Saver (which has no tile). */
public class GUIHandler implements IGuiHandler {

	public GUIHandler() {
		// Registration happens in the constructor, so creating one instance is what puts this
		// handler in place for MCICraft.instance.
		NetworkRegistry.INSTANCE.registerGuiHandler(MCICraft.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_147438_o(x, y, z);
		switch (id) {
		case 0:
			return te instanceof TileMole ? new ContainerMole(player.field_71071_by, te) : null;
		case 6:
			// Id 6 ignores the position and its tile.
			return new ContainerBase(player.field_71071_by, null);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_147438_o(x, y, z);
		switch (id) {
		case 0:
			return te instanceof TileMole ? new GUIContainerMole(player.field_71071_by, te) : null;
		case 6:
			return new GUIContainerStructureSaver(player.field_71071_by);
		}
		return null;
	}
}
