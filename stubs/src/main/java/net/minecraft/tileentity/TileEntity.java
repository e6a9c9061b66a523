// Stand-in for Minecraft's TileEntity: the registry by name and the tile's life cycle.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class> nameToClass = new HashMap<String, Class>();
	private static final Map<Class, String> classToName = new HashMap<Class, String>();

	protected World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	protected boolean field_145846_f;
	public int field_145847_g = -1;
	public Block field_145854_h;

	public static void func_145826_a(Class cls, String name) {
		if (nameToClass.containsKey(name))
			throw new IllegalArgumentException("Duplicate id: " + name);
		nameToClass.put(name, cls);
		classToName.put(cls, name);
	}

	public static TileEntity func_145827_c(NBTTagCompound tag) {
		Class cls = nameToClass.get(tag.func_74779_i("id"));
		if (cls == null)
			return null;
		try {
			TileEntity te = (TileEntity) cls.newInstance();
			te.func_145839_a(tag);
			return te;
		} catch (Exception e) {
			return null;
		}
	}

	public World func_145831_w() {
		return field_145850_b;
	}

	public void func_145834_a(World world) {
		field_145850_b = world;
	}

	public void func_145839_a(NBTTagCompound tag) {
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag) {
		String name = classToName.get(getClass());
		if (name == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		tag.func_74778_a("id", name);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h() {
	}

	public boolean canUpdate() {
		return true;
	}

	public int func_145832_p() {
		if (field_145847_g == -1)
			field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		return field_145847_g;
	}

	/**
	 * Skips the comparator update that Minecraft sends to neighbours here when the tile's block is
	 * not air.
	 */
	public void func_70296_d() {
		if (field_145850_b != null) {
			field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
			field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
		}
	}

	public Block func_145838_q() {
		if (field_145854_h == null)
			field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
		return field_145854_h;
	}

	public Packet func_145844_m() {
		return null;
	}

	/** Forge: a description packet for this tile arrived on the client. */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
	}

	public boolean func_145837_r() {
		return field_145846_f;
	}

	public void func_145843_s() {
		field_145846_f = true;
	}

	public void func_145829_t() {
		field_145846_f = false;
	}

	public boolean func_145842_c(int id, int param) {
		return false;
	}

	public void func_145836_u() {
		field_145854_h = null;
		field_145847_g = -1;
	}
}
