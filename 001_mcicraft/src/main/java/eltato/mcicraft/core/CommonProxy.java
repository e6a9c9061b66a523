/*
 * Server-side proxy whose renderer hook is empty; the client proxy overrides it.
 */
package eltato.mcicraft.core;

public class CommonProxy {

	public void registerRenderers() {
	}
}
