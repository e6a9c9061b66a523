/*
 * Keeps two block positions for the motion sensor screen, written coordinate by coordinate through
 * updateGUIInfo. The constructor rejects any tile entity that is not a TileRedstoneMotionSensor.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.redstone.blocks.TileRedstoneMotionSensor;

public class ContainerMotionSensor extends ContainerBase
{
	public BlockPos pos1=new BlockPos();
	public BlockPos pos2=new BlockPos();
	
	public ContainerMotionSensor(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(invPlayer,entity);

		if (!(entity instanceof TileRedstoneMotionSensor))
			throw new IllegalArgumentException("ContainerMotionSensor needs a TileRedstoneMotionSensor as its entity");
	}

	@Override
	public void updateGUIInfo(int id, long value) 
	{
		// Ids 0 to 2 fill pos1's x, y and z, and ids 3 to 5 fill pos2's. Values are cast to int,
		// and other ids are dropped.
		switch (id)
		{
		case 0: pos1.x=(int)value; break;
		case 1: pos1.y=(int)value; break;
		case 2: pos1.z=(int)value; break;
		case 3: pos2.x=(int)value; break;
		case 4: pos2.y=(int)value; break;
		case 5: pos2.z=(int)value; break;
		}
	}
}
