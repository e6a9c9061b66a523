package eltato.mcicraft.api.interfaces.v3;

/** A tile that is told when it is moved. */
public interface IMCIMoved {

	void beforeMove();

	void afterMove();

	/**
	 * Whether the tile may be moved at all, asked apart from the two notices.
	 */
	boolean canbeMoved();
}
