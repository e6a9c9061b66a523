/*
 * Maps numeric screen ids to server-side containers and client-side screens for the redstone
 * blocks. Both methods look up the tile entity at the given coordinates and return null when there
 * is none or when the id is outside 0 to 11. Each id must give a matching pair, so a new screen
 * needs a case with the same number in both switches; for example, id 1 pairs ContainerWireless
 * with GUIContainerWireless.
 */
package eltato.mcicraft.redstone.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.client.container.Container64BlockInfo;
import eltato.mcicraft.redstone.client.container.Container64Compare;
import eltato.mcicraft.redstone.client.container.Container64FrameBuffer;
import eltato.mcicraft.redstone.client.container.Container64LEDMonitor;
import eltato.mcicraft.redstone.client.container.Container64Maths;
import eltato.mcicraft.redstone.client.container.Container64Music;
import eltato.mcicraft.redstone.client.container.Container64Number;
import eltato.mcicraft.redstone.client.container.Container64Randomizer;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;
import eltato.mcicraft.redstone.client.container.ContainerMotionSensor;
import eltato.mcicraft.redstone.client.container.ContainerWireless;
import eltato.mcicraft.redstone.client.container.ContainerWirelessButton;

public class GUIHandler implements IGuiHandler {

	public GUIHandler() {
		// Constructing the handler is what registers it with the network registry under the mod
		// instance; no separate call is needed.
		NetworkRegistry.INSTANCE.registerGuiHandler(MCICraft_Redstone.instance, this);
	}
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity entity = world.func_147438_o(x, y, z);
		// With no tile entity at the position, null is returned and no container opens; the client
		// side below does the same.
		if (entity == null) return null;
		switch(ID) {
			// Every container gets the player's inventory and the tile entity, and the id order
			// here must match the client switch below.
			case 0: return new ContainerAdvExtender(player.field_71071_by, entity);
			case 1: return new ContainerWireless(player.field_71071_by, entity);
			case 2: return new Container64Compare(player.field_71071_by, entity);
			case 3: return new Container64BlockInfo(player.field_71071_by, entity);
			case 4: return new Container64Maths(player.field_71071_by, entity);
			case 5: return new Container64Number(player.field_71071_by, entity);
			case 6: return new Container64Music(player.field_71071_by, entity);
			case 7: return new Container64Randomizer(player.field_71071_by, entity);
			case 8: return new Container64FrameBuffer(player.field_71071_by, entity);
			case 9: return new ContainerMotionSensor(player.field_71071_by, entity);
			case 10: return new ContainerWirelessButton(player.field_71071_by, entity);
			case 11: return new Container64LEDMonitor(player.field_71071_by, entity);
		}
		
		return null;
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity entity = world.func_147438_o(x, y, z);
		if (entity == null) return null;
		switch(ID) {
			// These use the same ids as the server switch, and each screen builds its own matching
			// container, as the screen constructors in this package show.
			case 0: return new GUIContainerAdvExtender(player.field_71071_by, entity);
			case 1: return new GUIContainerWireless(player.field_71071_by, entity);
			case 2: return new GUIContainer64Compare(player.field_71071_by, entity);
			case 3: return new GUIContainer64BlockInfo(player.field_71071_by, entity);
			case 4: return new GUIContainer64Maths(player.field_71071_by, entity);
			case 5: return new GUIContainer64Number(player.field_71071_by, entity);
			case 6: return new GUIContainer64Music(player.field_71071_by, entity);
			case 7: return new GUIContainer64Randomizer(player.field_71071_by, entity);
			case 8: return new GUIContainer64FrameBuffer(player.field_71071_by, entity);
			case 9: return new GUIContainerMotionSensor(player.field_71071_by, entity);
			case 10: return new GUIContainerWirelessButton(player.field_71071_by, entity);
			case 11: return new GUIContainer64LEDMonitor(player.field_71071_by, entity);
			
		}
		
		return null;
	}

}
