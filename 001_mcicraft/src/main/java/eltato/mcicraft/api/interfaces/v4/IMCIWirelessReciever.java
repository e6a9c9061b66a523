package eltato.mcicraft.api.interfaces.v4;

/** A tile that receives a wireless value. */
public interface IMCIWirelessReciever {

	/**
	 * Receives a 64-bit value together with its hop count.
	 */
	void getValue(long value, byte hop);
}
