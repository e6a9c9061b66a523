/*
 * Holds registerRenderers, which does nothing here.
 */
package eltato.mcicraft.redstone;

public class CommonProxy {

	public void registerRenderers() {
	}
}
