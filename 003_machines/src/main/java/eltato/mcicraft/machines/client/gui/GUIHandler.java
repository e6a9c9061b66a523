/*
 * Forge GUI handler that turns a numeric GUI id into a screen object for the tile entity at x, y,
 * z. On the server it builds a Container and on the client a GUIContainer screen. Each client
 * screen builds its own matching container. The constructor registers the handler for
 * MCICraft_Machines.instance, so creating it is what enables these GUIs. The two switches must
 * keep the same id-to-machine pairing, or the client screen will not match the server container.
 */
package eltato.mcicraft.machines.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;
import eltato.mcicraft.machines.client.container.ContainerElectronicWorkbench;
import eltato.mcicraft.machines.client.container.ContainerHeavyWaterConvertor;
import eltato.mcicraft.machines.client.container.ContainerItemExtractor;
import eltato.mcicraft.machines.client.container.ContainerMegaMole;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;
import eltato.mcicraft.machines.client.container.ContainerPump;
import eltato.mcicraft.machines.client.container.ContainerReactor;
import eltato.mcicraft.machines.client.container.ContainerRecycler;
import eltato.mcicraft.machines.client.container.ContainerSteamPoweredGenerator;
import eltato.mcicraft.machines.client.container.ContainerUraniumEnricher;

public class GUIHandler implements IGuiHandler
{

	/**
	 * Registration happens inside the constructor, so no separate call is needed after creating
	 * the handler.
	 */
	public GUIHandler()
	{
		NetworkRegistry.INSTANCE.registerGuiHandler(
				MCICraft_Machines.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world,
			int x, int y, int z)
	{
		// A GUI is only built when a tile entity exists at the position. Returning null makes
		// Forge open nothing.
		TileEntity entity = world.func_147438_o(x, y, z);

		if (entity == null) return null;

		// Ids run from 0 to 10, and any other id yields null.
		switch (id)
		{
			case 0 :
				return new ContainerPowerStorage(player.field_71071_by, entity);
			case 1 :
				return new ContainerReactor(player.field_71071_by, entity);
			case 2 :
				return new ContainerElectronicFurnace(player.field_71071_by, entity);
			case 3 :
				return new ContainerHeavyWaterConvertor(player.field_71071_by,
						entity);
			case 4 :
				return new ContainerRecycler(player.field_71071_by, entity);
			case 5 :
				return new ContainerPump(player.field_71071_by, entity);
			case 6 :
				return new ContainerItemExtractor(player.field_71071_by, entity);
			case 7 :
				return new ContainerElectronicWorkbench(player.field_71071_by,
						entity);
			case 8 :
				return new ContainerMegaMole(player.field_71071_by, entity);
			// Id 9 pairs with GUIContainerUraniumEnricher on the client.
			case 9 :
				return new ContainerUraniumEnricher(player.field_71071_by, entity);
			case 10 :
				return new ContainerSteamPoweredGenerator(player.field_71071_by, entity);
			default :
				return null;
		}

	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world,
			int x, int y, int z)
	{
		// The client uses the same lookup, so an empty position opens no screen on either side.
		TileEntity entity = world.func_147438_o(x, y, z);

		if (entity == null) return null;

		// Each case must mirror the server switch. For example, id 5 is ContainerPump on the
		// server and GUIContainerPump on the client, which in turn builds its own ContainerPump.
		switch (id)
		{
			case 0 :
				return new GUIContainerPowerStorage(player.field_71071_by, entity);
			case 1 :
				return new GUIContainerReactor(player.field_71071_by, entity);
			case 2 :
				return new GUIContainerElectronicFurnace(player.field_71071_by,
						entity);
			case 3 :
				return new GUIContainerHeavyWaterConvertor(player.field_71071_by,
						entity);
			case 4 :
				return new GUIContainerRecycler(player.field_71071_by, entity);
			case 5 :
				return new GUIContainerPump(player.field_71071_by, entity);
			case 6 :
				return new GUIContainerItemExtractor(player.field_71071_by, entity);
			case 7 :
				return new GUIContainerElectronicWorkbench(player.field_71071_by,
						entity);
			case 8 :
				return new GUIContainerMegaMole(player.field_71071_by, entity);
			case 9 :
				return new GUIContainerUraniumEnricher(player.field_71071_by, entity);
			case 10 :
				return new GUIContainerSteamPoweredGenerator(player.field_71071_by, entity);
			default :
				// Unknown ids return null here as on the server.
				return null;
		}
	}
}
