/*
 * Pipe-capsule block whose tile is a TileItemExtractor. Clicking it opens GUI 6 on the server. Its
 * two packet handlers let that screen set the tile's mode from a short and one of its five filter
 * stacks from an item stack.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_ItemStack;
import eltato.mcicraft.machines.MCICraft_Machines;

/** The item extractor (GUI 6): its screen sets the mode (extra 0) and the filter stacks 0-4. */
public class BlockItemExtractor extends BlockPipeCapsule implements IMCIPacketHandler, IMCIPacketHandler_ItemStack {

	public BlockItemExtractor() {
		super(false);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileItemExtractor();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY,
			float hitZ) {
		// Only the server opens the GUI, but both sides return true.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Machines.instance, 6, world, x, y, z);
		return true;
	}

	public void HandlePacket(EntityPlayer player, int x, int y, int z, short value, byte extra) {
		TileEntity t = player.field_70170_p.func_147438_o(x, y, z);
		// Only extra 0 sets the mode. value & 1 keeps the low bit, so 3 becomes 1 and 2 becomes 0.
		if (t instanceof TileItemExtractor && extra == 0) {
			((TileItemExtractor) t).mode = (byte) (value & 1);
			t.func_70296_d();
		}
	}

	public void HandlePacket(EntityPlayer player, int x, int y, int z, ItemStack stack, byte extra) {
		TileEntity t = player.field_70170_p.func_147438_o(x, y, z);
		// extra selects filter slot 0-4, and any other value is ignored. A null stack clears the
		// slot, and any other stack is stored as a copy.
		if (t instanceof TileItemExtractor && extra >= 0 && extra < 5) {
			((TileItemExtractor) t).filter[extra] = stack == null ? null : stack.func_77946_l();
			t.func_70296_d();
		}
	}
}
