package eltato.mcicraft.machines;

/** Server side: nothing to render. */
public class CommonProxy {

	/**
	 * Left empty: on the server there is nothing to register.
	 */
	public void registerRenderers() {
	}
}
