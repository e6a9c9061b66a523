/*
 * Stores a single target position for the wireless button screen. The constructor refuses other
 * tile entity types, and updateGUIInfo writes ids 0, 1 and 2 into pos1's x, y and z.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.redstone.blocks.TileWirelessButton;

public class ContainerWirelessButton extends ContainerBase
{
	public BlockPos pos1=new BlockPos();
	
	public ContainerWirelessButton(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(invPlayer,entity);

		if (!(entity instanceof TileWirelessButton))
			throw new IllegalArgumentException("ContainerWirelessButton needs a TileWirelessButton as its entity");
	}

	@Override
	public void updateGUIInfo(int id, long value) 
	{
		// Unknown ids fall through without effect, and each value is cast to int.
		switch (id)
		{
		case 0: pos1.x=(int)value; break;
		case 1: pos1.y=(int)value; break;
		case 2: pos1.z=(int)value; break;
		}
	}
}
