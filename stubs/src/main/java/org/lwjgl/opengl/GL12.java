// Stand-in for LWJGL's GL12: the constant the mods use.
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_RESCALE_NORMAL = 32826;
}
