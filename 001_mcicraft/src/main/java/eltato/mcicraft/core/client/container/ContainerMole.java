/*
 * Mirrors the Mole's four settings, filled in by id through updateGUIInfo using the ids
 * TileMole.sendGUIInfo sends, and offers the player's inventory plus nine slots bound to the tile.
 */
package eltato.mcicraft.core.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.blocks.TileMole;

/** The Mole's container: the player's inventory, the Mole's nine slots, and its four settings. */
public class ContainerMole extends ContainerBaseInventory {

	public boolean on = false;
	public boolean stopWhenFull = true;
	public boolean stopAtLava = true;
	public int distance = 60;

	public ContainerMole(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		AddPlayerInventory(invPlayer);
		// The tile must be a TileMole; the slots sit in one row at y 54, slot i at x 8 + 18i, so
		// slot 8 is at 152.
		for (int i = 0; i < 9; i++)
			func_75146_a(new Slot((TileMole) entity, i, 8 + i * 18, 54));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		switch (id) {
		case 0:
			on = MCICraft.IntToBool((int) value);
			break;
		case 1:
			stopWhenFull = MCICraft.IntToBool((int) value);
			break;
		case 2:
			stopAtLava = MCICraft.IntToBool((int) value);
			break;
		case 3:
			distance = (int) value;
			break;
		}
	}
}
