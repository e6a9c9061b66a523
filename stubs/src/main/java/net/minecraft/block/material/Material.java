// Stand-in for Minecraft's Material: the block materials the mods and the stand-in blocks use.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, false, true);
	public static final Material field_151577_b = new Material(true, true, false, false);
	public static final Material field_151578_c = new Material(true, true, false, false);
	public static final Material field_151575_d = new Material(true, true, false, false);
	public static final Material field_151576_e = new Material(true, true, false, false);
	public static final Material field_151573_f = new Material(true, true, false, false);
	public static final Material field_151586_h = new Material(false, false, true, true);
	public static final Material field_151587_i = new Material(false, false, true, true);
	public static final Material field_151585_k = new Material(false, false, false, false);
	public static final Material field_151581_o = new Material(false, false, false, true);
	public static final Material field_151595_p = new Material(true, true, false, false);
	public static final Material field_151594_q = new Material(false, false, false, false);
	public static final Material field_151592_s = new Material(true, false, false, false);
	public static final Material field_151591_t = new Material(true, true, false, false);
	public static final Material field_151567_E = new Material(false, false, false, false);

	private final boolean solid, opaque, liquid, replaceable;

	/**
	 * This stub keeps only these four flags; Minecraft's Material also carries a map colour,
	 * flammability, a tool requirement and piston mobility.
	 */
	private Material(boolean solid, boolean opaque, boolean liquid, boolean replaceable) {
		this.solid = solid;
		this.opaque = opaque;
		this.liquid = liquid;
		this.replaceable = replaceable;
	}

	public boolean func_76220_a() {
		return solid;
	}

	public boolean func_76218_k() {
		return opaque;
	}

	public boolean func_76224_d() {
		return liquid;
	}

	public boolean func_76222_j() {
		return replaceable;
	}

	public boolean func_76230_c() {
		return solid;
	}
}
