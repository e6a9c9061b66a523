/*
 * Holds the client-side copy of a timing block's settings for its screen, filled one value at a
 * time as updateGUIInfo receives numbered id/value pairs. The constructor accepts only the four
 * listed tile entity types and records whether seconds should be shown.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstone64Countdown;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneDelay;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;

public class ContainerAdvExtender extends ContainerBase
{
	private int unusedInt=0;

	public long currticks=0;
	public int xCoord=0,yCoord=0,zCoord=0;
	public int minTicks=1;
	public long maxTicks=200;
	public boolean showSecs=false;
	
	public ContainerAdvExtender(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(invPlayer,entity);

		if (!(entity instanceof TileRedstoneSignalExtenderAdv) && !(entity instanceof TileRedstoneClockAdv) && !(entity instanceof TileRedstoneDelay) && !(entity instanceof TileRedstone64Countdown))
				throw new IllegalArgumentException("ContainerAdvExtender needs a TileRedstoneSignalExtenderAdv or TileRedstoneClockAdv or TileRedstoneDelay or TileRedstone64Countdown as its entity");
		// Only a TileRedstone64Countdown turns showSecs on; the other three accepted types leave
		// it false.
		showSecs=(entity instanceof TileRedstone64Countdown);
	}

	@Override
	public void updateGUIInfo(int id, long value) 
	{
		// Ids 0 to 5 map to fields and any other id is ignored. Coordinates and minTicks are cast
		// down to int, while currticks and maxTicks keep the full long value.
		switch (id)
		{
		case 0: currticks=value; break;
		case 1: xCoord=(int)value; break;
		case 2: yCoord=(int)value; break;
		case 3: zCoord=(int)value; break;
		case 4: minTicks=(int)value; break;
		case 5: maxTicks=value; break;
		}
	}
}
