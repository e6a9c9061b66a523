/*
 * Base for blocks whose tile holds items. The activation handler opens screen GUIid through
 * FMLNetworkHandler on the mod object. On removal, every stack is scattered as item entities
 * unless keepInventory returns true. Subclasses supply the tile, and the drop code acts only when
 * that tile implements IInventory.
 */
package eltato.mcicraft.core.base.blocks;

import java.util.Random;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A block with an inventory tile and one GUI, opened on the given mod object. */
public abstract class BlockBaseInventory extends BlockContainer {

	protected int GUIid;
	protected Object mod;
	private final Random random = new Random();

	public BlockBaseInventory(Material m, int GUIid, Object mod) {
		super(m);
		this.GUIid = GUIid;
		this.mod = mod;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY,
			float hitZ) {
		// The GUI is opened only when world.field_72995_K is false; the method returns true in
		// both cases.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, mod, GUIid, world, x, y, z);
		return true;
	}

	/** While true, breaking the block keeps its inventory (used when a block swaps itself). */
	public boolean keepInventory() {
		return false;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		if (!keepInventory()) {
			TileEntity te = world.func_147438_o(x, y, z);
			if (te instanceof IInventory) {
				IInventory inv = (IInventory) te;
				for (int i = 0; i < inv.func_70302_i_(); i++) {
					ItemStack stack = inv.func_70301_a(i);
					if (stack == null)
						continue;
					// Each offset lies between 0.1 and 0.9, so drops start inside the block's
					// space.
					float fx = random.nextFloat() * 0.8F + 0.1F;
					float fy = random.nextFloat() * 0.8F + 0.1F;
					float fz = random.nextFloat() * 0.8F + 0.1F;
					EntityItem item = new EntityItem(world, x + fx, y + fy, z + fz, new ItemStack(stack.func_77973_b(),
							stack.field_77994_a, stack.func_77960_j()));
					// The new stack is built from item, size and damage only, so its tag is copied
					// over separately.
					if (stack.func_77942_o())
						item.func_92059_d().func_77982_d((NBTTagCompound) stack.func_77978_p().func_74737_b());
					item.field_70159_w = random.nextGaussian() * 0.05F;
					// Small random spread with an upward bias of 0.2.
					item.field_70181_x = random.nextGaussian() * 0.05F + 0.2F;
					item.field_70179_y = random.nextGaussian() * 0.05F;
					world.func_72838_d(item);
				}
				world.func_147453_f(x, y, z, block);
			}
		}
		// The parent call comes only after the tile's stacks have been read above.
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
