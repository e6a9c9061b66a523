/*
 * Block for the electronic workbench. It passes GUI id 7 and the mod instance to
 * BlockBaseInventory, creates a TileElectronicWorkbench, and hands each item-stack packet's stack
 * and extra byte to that tile's setStack.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_ItemStack;
import eltato.mcicraft.machines.MCICraft_Machines;

/** The electronic workbench (GUI 7); its screen sets the recipe cells 0-26. */
public class BlockElectronicWorkbench extends BlockBaseInventory implements IMCIPacketHandler_ItemStack {

	public BlockElectronicWorkbench() {
		super(Material.field_151575_d, 7, MCICraft_Machines.instance);
	}

	public TileEntity func_149915_a(World world, int meta) {
		return new TileElectronicWorkbench();
	}

	public void HandlePacket(EntityPlayer player, int x, int y, int z, ItemStack stack, byte extra) {
		// The tile is looked up in the sending player's world. A packet aimed at a position
		// without a workbench tile does nothing.
		TileEntity t = player.field_70170_p.func_147438_o(x, y, z);
		if (t instanceof TileElectronicWorkbench) {
			((TileElectronicWorkbench) t).setStack(stack, extra);
		}
	}
}
