// Stand-in for Minecraft's RenderItem: the item renderer screens draw stacks with.
package net.minecraft.client.renderer.entity;

public class RenderItem {
	public float field_77023_b;
}
