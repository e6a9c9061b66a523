// Stand-in for Minecraft's CreativeTabs: a labelled tab with an icon item.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/**
 * The food tab's icon item is null in this stub, where Minecraft's food tab shows an apple.
 */
public abstract class CreativeTabs {
	public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();
	public static final CreativeTabs field_78039_h = new Plain("food");

	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
		tabs.add(this);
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
