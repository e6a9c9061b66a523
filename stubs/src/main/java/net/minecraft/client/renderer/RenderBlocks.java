// Stand-in for Minecraft's RenderBlocks: the state block renderers read and the face calls they
// make. Nothing is drawn; the faces drawn are counted.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
	public IBlockAccess field_147845_a;
	public IIcon field_147840_d;
	public boolean field_147838_g;
	public boolean field_147863_w;
	public int field_147865_v;
	public boolean field_147837_f, field_147842_e;
	public int field_147867_u, field_147875_q, field_147873_r;
	public double field_147859_h, field_147855_j, field_147851_l;
	public double field_147861_i = 1, field_147857_k = 1, field_147853_m = 1;
	// Per-corner colour and brightness of smooth lighting (enableAO), which the stand-in leaves off.
	public float field_147872_ap, field_147852_aq, field_147850_ar, field_147848_as;
	public float field_147846_at, field_147860_au, field_147858_av, field_147856_aw;
	public float field_147854_ax, field_147841_ay, field_147839_az, field_147833_aA;
	public int field_147864_al, field_147874_am, field_147876_an, field_147870_ao;
	/** Faces drawn so far. */
	public int faces;

	public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		field_147859_h = minX;
		field_147855_j = minY;
		field_147851_l = minZ;
		field_147861_i = maxX;
		field_147857_k = maxY;
		field_147853_m = maxZ;
	}

	/** Block bounds only shape what is drawn, and nothing is, so every block renders as a full cube. */
	public void func_147775_a(Block block) {
		func_147782_a(0, 0, 0, 1, 1, 1);
	}

	public boolean func_147744_b() {
		return field_147840_d != null;
	}

	public IIcon func_147787_a(Block block, int side, int meta) {
		// A null icon comes back as null here. Minecraft substitutes the missing-texture icon.
		return block.func_149691_a(side, meta);
	}

	/** Draws each side that the block shows towards its neighbour. */
	public boolean func_147784_q(Block block, int x, int y, int z) {
		// Colour and lighting are skipped here, while Minecraft tints and lights each face before
		// drawing it.
		int before = faces;
		int meta = field_147845_a.func_72805_g(x, y, z);
		func_147775_a(block);
		if (block.func_149646_a(field_147845_a, x, y - 1, z, 0))
			func_147768_a(block, x, y, z, func_147787_a(block, 0, meta));
		if (block.func_149646_a(field_147845_a, x, y + 1, z, 1))
			func_147806_b(block, x, y, z, func_147787_a(block, 1, meta));
		if (block.func_149646_a(field_147845_a, x, y, z - 1, 2))
			func_147761_c(block, x, y, z, func_147787_a(block, 2, meta));
		if (block.func_149646_a(field_147845_a, x, y, z + 1, 3))
			func_147734_d(block, x, y, z, func_147787_a(block, 3, meta));
		if (block.func_149646_a(field_147845_a, x - 1, y, z, 4))
			func_147798_e(block, x, y, z, func_147787_a(block, 4, meta));
		if (block.func_149646_a(field_147845_a, x + 1, y, z, 5))
			func_147764_f(block, x, y, z, func_147787_a(block, 5, meta));
		return faces > before;
	}

	public void func_147768_a(Block block, double x, double y, double z, IIcon icon) {
		faces++;
	}

	public void func_147806_b(Block block, double x, double y, double z, IIcon icon) {
		faces++;
	}

	public void func_147761_c(Block block, double x, double y, double z, IIcon icon) {
		faces++;
	}

	public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
		faces++;
	}

	public void func_147798_e(Block block, double x, double y, double z, IIcon icon) {
		faces++;
	}

	public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
		faces++;
	}
}
