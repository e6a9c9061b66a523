// Stand-in for Minecraft's EnumChatFormatting: the colour codes put in front of text.
package net.minecraft.util;

public enum EnumChatFormatting {
	AQUA('b'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f');

	private final String controlString;

	private EnumChatFormatting(char code) {
		controlString = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return controlString;
	}
}
