// Stand-in for Minecraft's CreativeTabs: a labelled tab with an icon item.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
	public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();
	public static final CreativeTabs field_78030_b = new Plain("buildingBlocks");
	public static final CreativeTabs field_78031_c = new Plain("decorations");
	public static final CreativeTabs field_78028_d = new Plain("redstone");
	public static final CreativeTabs field_78026_f = new Plain("misc");
	public static final CreativeTabs field_78039_h = new Plain("food");
	public static final CreativeTabs field_78040_i = new Plain("tools");
	public static final CreativeTabs field_78035_l = new Plain("materials");

	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
		tabs.add(this);
	}

	public String func_78013_b() {
		return label;
	}

	public abstract Item func_78016_d();

	private static class Plain extends CreativeTabs {
		Plain(String label) {
			super(label);
		}

		@Override
		public Item func_78016_d() {
			return null;
		}
	}
}
