/*
 * Maps the farming screen ids to a server container and a client screen for the tile at the given
 * position. Each id checks the tile's class first, so a missing or wrong tile yields null instead
 * of a failing cast; unknown ids yield null too. The ids must agree with those passed by the three
 * block constructors.
 */
package eltato.mcicraft.farming.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.farming.MCICraft_Farming;
import eltato.mcicraft.farming.blocks.TileAutoFarmer;
import eltato.mcicraft.farming.blocks.TileAutoForrest;
import eltato.mcicraft.farming.blocks.TileTrough;
import eltato.mcicraft.farming.client.container.ContainerAutoFarmer;
import eltato.mcicraft.farming.client.container.ContainerAutoForrest;
import eltato.mcicraft.farming.client.container.ContainerTrough;

/** The farming screens: 0 the trough, 1 the auto farmer, 2 the auto forest. */
public class GUIHandler implements IGuiHandler {

	public GUIHandler() {
		// Building one instance is enough to hook the handler to the farming mod.
		NetworkRegistry.INSTANCE.registerGuiHandler(MCICraft_Farming.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// A missing tile is null here and just fails each instanceof test.
		TileEntity te = world.func_147438_o(x, y, z);
		switch (id) {
		case 0:
			return te instanceof TileTrough ? new ContainerTrough(player.field_71071_by, te) : null;
		case 1:
			return te instanceof TileAutoFarmer ? new ContainerAutoFarmer(player.field_71071_by, te) : null;
		case 2:
			return te instanceof TileAutoForrest ? new ContainerAutoForrest(player.field_71071_by, te) : null;
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// Same checks as the server side, so both sides answer null for the same inputs.
		TileEntity te = world.func_147438_o(x, y, z);
		switch (id) {
		case 0:
			return te instanceof TileTrough ? new GUIContainerTrough(player.field_71071_by, te) : null;
		case 1:
			return te instanceof TileAutoFarmer ? new GUIContainerAutoFarmer(player.field_71071_by, te) : null;
		case 2:
			return te instanceof TileAutoForrest ? new GUIContainerAutoForrest(player.field_71071_by, te) : null;
		}
		return null;
	}
}
