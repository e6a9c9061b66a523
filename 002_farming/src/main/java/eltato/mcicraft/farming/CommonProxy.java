/*
 * Base proxy whose renderer hook does nothing.
 */
package eltato.mcicraft.farming;

public class CommonProxy {

	public void registerRenderers() {
	}
}
