/*
 * Mirrors a wireless block's direction flag, its own coordinates and its target coordinates for
 * the client screen, updated one numbered value at a time. Only a TileRedstoneWireless is
 * accepted.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;

public class ContainerWireless extends ContainerBase
{
	private int unusedInt=0;

	public boolean isInput=false;
	public int xCoord=0,yCoord=0,zCoord=0;
	public int TxCoord=0,TyCoord=0,TzCoord=0;
	
	public ContainerWireless(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(invPlayer,entity);

		if (!(entity instanceof TileRedstoneWireless))
			throw new IllegalArgumentException("ContainerWireless needs a TileRedstoneWireless as its entity");
	}

	@Override
	public void updateGUIInfo(int id, long value) 
	{
		switch (id)
		{
		// Id 0 arrives as a number and goes through MCICraft.IntToBool to become the input flag.
		// Ids 1 to 3 are this block's coordinates and ids 4 to 6 are the target's, all cast to
		// int.
		case 0: isInput=MCICraft.IntToBool((int)value); break;
		case 1: xCoord=(int)value; break;
		case 2: yCoord=(int)value; break;
		case 3: zCoord=(int)value; break;
		case 4: TxCoord=(int)value; break;
		case 5: TyCoord=(int)value; break;
		case 6: TzCoord=(int)value; break;
		}
	}
}
