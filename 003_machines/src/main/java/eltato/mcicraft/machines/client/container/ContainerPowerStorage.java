/*
 * Gives a power storage tile a client-side container with one BatterySlot at index 0 and fields
 * for the server's readouts. updateGUIInfo decodes ids 0 to 9 into energy, a redstone flag, six
 * inout bytes, lvl and batterymode.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.inventory.BatterySlot;
import eltato.mcicraft.machines.blocks.TilePowerStorage;

public class ContainerPowerStorage extends ContainerBase {

	private int counter = 0;
	public int storedenergy = 0;
	public Boolean isRedstonePowered = false;
	public byte[] inout = new byte[6];
	public byte lvl = 1;
	public byte batterymode = 0;

	public ContainerPowerStorage(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TilePowerStorage)) {
			throw new IllegalArgumentException(
					"ContainerPowerStorage needs a TilePowerStorage as its entity");
		}
		AddPlayerInventory(invPlayer);
		this.func_75146_a(new BatterySlot((TilePowerStorage) entity, 0, 8, 8));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			this.storedenergy = (int) value;
			break;
		case 1:
			// The value is narrowed to int and passed through MCICraft.IntToBool.
			this.isRedstonePowered = MCICraft.IntToBool((int) value);
			break;
		case 2:
			// Ids 2 to 7 write inout[id - 2], so id 4 sets inout[2]; each byte cast keeps only the
			// low eight bits.
			this.inout[0] = (byte) value;
			break;
		case 3:
			this.inout[1] = (byte) value;
			break;
		case 4:
			this.inout[2] = (byte) value;
			break;
		case 5:
			this.inout[3] = (byte) value;
			break;
		case 6:
			this.inout[4] = (byte) value;
			break;
		case 7:
			this.inout[5] = (byte) value;
			break;
		case 8:
			this.lvl = (byte) value;
			break;
		case 9:
			this.batterymode = (byte) value;
			break;
		}
	}

}
