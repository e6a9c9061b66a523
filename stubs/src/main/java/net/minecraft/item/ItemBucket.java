// Stand-in for Minecraft's ItemBucket: an empty bucket asks the event bus what the block it looks
// at fills it with; a full one places its block where it looks and becomes an empty bucket.
package net.minecraft.item;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class ItemBucket extends Item {
	private final Block field_77876_a;

	public ItemBucket(Block contents) {
		field_77876_a = contents;
	}

	/** The first block within 5 blocks along the player's look (liquids only when asked), or null. */
	protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids) {
		// Unlike the game's ray trace, this steps from the player's position with no eye height
		// added and hits any non-air cell, flowing liquid included.
		double yaw = -player.field_70177_z * Math.PI / 180 - Math.PI, pitch = -player.field_70125_A * Math.PI / 180;
		double dx = Math.sin(yaw) * -Math.cos(pitch), dy = Math.sin(pitch), dz = Math.cos(yaw) * -Math.cos(pitch);
		int px = (int) Math.floor(player.field_70165_t), py = (int) Math.floor(player.field_70163_u), pz = (int) Math.floor(player.field_70161_v);
		for (double d = 0; d <= 5; d += 0.05) {
			int x = (int) Math.floor(player.field_70165_t + dx * d), y = (int) Math.floor(player.field_70163_u + dy * d),
					z = (int) Math.floor(player.field_70161_v + dz * d);
			Block b = world.func_147439_a(x, y, z);
			if (!b.isAir(world, x, y, z) && (liquids || !b.func_149688_o().func_76224_d()))
				return new MovingObjectPosition(x, y, z, y != py ? (y < py ? 1 : 0) : z != pz ? (z < pz ? 3 : 2) : x < px ? 5 : 4);
			px = x;
			py = y;
			pz = z;
		}
		return null;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		boolean empty = field_77876_a == Blocks.field_150350_a;
		MovingObjectPosition mop = func_77621_a(world, player, empty);
		if (mop == null)
			return stack;
		// The game posts the event for full buckets too, fills from water or lava itself when no
		// handler allows, and spends no bucket in creative mode.
		if (empty) {
			FillBucketEvent event = new FillBucketEvent(player, stack, world, mop);
			if (MinecraftForge.EVENT_BUS.post(event) || event.getResult() != Event.Result.ALLOW)
				return stack;
			if (--stack.field_77994_a <= 0)
				return event.result;
			if (!player.field_71071_by.func_70441_a(event.result))
				world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, event.result));
			return stack;
		}
		int[] off = { 0, -1, 0, 0, 1, 0, 0, 0, -1, 0, 0, 1, -1, 0, 0, 1, 0, 0 };
		int s = mop.field_72310_e * 3;
		if (func_77875_a(world, mop.field_72311_b + off[s], mop.field_72312_c + off[s + 1], mop.field_72309_d + off[s + 2]))
			return new ItemStack(Items.field_151133_ar);
		return stack;
	}

	public boolean func_77875_a(World world, int x, int y, int z) {
		if (!world.func_147437_c(x, y, z) && world.func_147439_a(x, y, z).func_149688_o().func_76220_a())
			return false;
		world.func_147465_d(x, y, z, field_77876_a, 0, 3);
		return true;
	}
}
