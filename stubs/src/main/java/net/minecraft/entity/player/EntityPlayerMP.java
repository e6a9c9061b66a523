// Stand-in for Minecraft's EntityPlayerMP: the server's player. What it would send to its client
// (slot contents, window properties) is delivered in-process to the client player's open container.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
	public final MinecraftServer field_71133_b;
	public final ItemInWorldManager field_71134_c;
	private int field_71139_cq;

	public EntityPlayerMP(MinecraftServer server, World world, String name) {
		super(world, name);
		field_71133_b = server;
		field_70129_M = 0.0F;
		field_71134_c = new ItemInWorldManager(world);
		field_71134_c.field_73090_b = this;
	}

	public void func_71117_bO() {
		field_71139_cq = field_71139_cq % 100 + 1;
	}

	public int currentWindowId() {
		return field_71139_cq;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		field_71070_bA.func_75142_b();
		if (field_71070_bA != field_71069_bz && !field_71070_bA.func_75145_c(this))
			func_71053_j();
	}

	@Override
	public void func_71053_j() {
		func_71128_l();
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null && mc.serverPlayer == this)
			mc.func_147108_a(null);
	}

	public void func_71128_l() {
		field_71070_bA.func_75134_a(this);
		field_71070_bA = field_71069_bz;
	}

	private Container clientContainer(Container server) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc == null || mc.serverPlayer != this || mc.field_71439_g == null)
			return null;
		Container c = mc.field_71439_g.field_71070_bA;
		return c != null && c != mc.field_71439_g.field_71069_bz && c.field_75152_c == server.field_75152_c ? c : null;
	}

	public void func_71110_a(Container container, List stacks) {
		Container c = clientContainer(container);
		// The game also sends the stack on the cursor after the window contents; this stub
		// delivers only the slots.
		if (c != null)
			for (int i = 0; i < stacks.size() && i < c.field_75151_b.size(); i++)
				c.func_75139_a(i).func_75215_d(ItemStack.func_77944_b((ItemStack) stacks.get(i)));
	}

	public void func_71111_a(Container container, int slot, ItemStack stack) {
		Container c = clientContainer(container);
		// The game sends nothing for crafting-result slots or quantity-only changes; this stub
		// delivers every slot change.
		if (c != null && slot < c.field_75151_b.size())
			c.func_75139_a(slot).func_75215_d(ItemStack.func_77944_b(stack));
	}

	/** Window properties travel as a short, as in the game's packet. */
	public void func_71112_a(Container container, int id, int value) {
		Container c = clientContainer(container);
		if (c != null)
			c.func_75137_b(id, (short) value);
	}
}
