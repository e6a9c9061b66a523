/*
 * Holds the client-side copy of a reactor's values beside its two machine slots and the player's
 * inventory. The server sends numbered values through updateGUIInfo, which stores each one by id
 * in the public fields the screen reads. The constructor checks the tile type before anything
 * else, so the casts to TileReactor in the slot setup cannot fail.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.machines.blocks.TileReactor;

/**
 * Container for the reactor: the uranium slot and the plutonium output, with mirrored energy,
 * fluids, fuel and state.
 */
public class ContainerReactor extends ContainerBaseInventory {

	public int storedenergy = 0;
	public int storedHeavyWater = 0;
	public int storedWater = 0;
	public int storedFuel = 0;
	public boolean isMakingPower = false;
	public boolean isPowered = false;

	public ContainerReactor(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		if (!(entity instanceof TileReactor)) {
			throw new IllegalArgumentException("ContainerReactor needs a TileReactor as its entity");
		}
		AddPlayerInventory(invPlayer);
		// The override limits slot 0 to stacks for which MCICraft.IsUranium returns true.
		this.func_75146_a(new Slot((TileReactor) entity, 0, 32, 22) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return MCICraft.IsUranium(stack);
			}
		});
		this.func_75146_a(new NoneSlot((TileReactor) entity, 1, 32, 52));
	}

	@Override
	public void updateGUIInfo(int id, long value) {
		// Ids 0 to 5 map to the fields in declaration order, and any other id is ignored. The
		// (int) casts keep only the low 32 bits of the long. Ids 4 and 5 go through IntToBool.
		switch (id) {
		case 0:
			this.storedenergy = (int) value;
			break;
		case 1:
			this.storedHeavyWater = (int) value;
			break;
		case 2:
			this.storedWater = (int) value;
			break;
		case 3:
			this.storedFuel = (int) value;
			break;
		case 4:
			this.isMakingPower = MCICraft.IntToBool((int) value);
			break;
		case 5:
			this.isPowered = MCICraft.IntToBool((int) value);
			break;
		}
	}
}
