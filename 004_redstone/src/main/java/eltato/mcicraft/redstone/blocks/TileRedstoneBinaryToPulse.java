package eltato.mcicraft.redstone.blocks;

import eltato.mcicraft.core.base.blocks.TileBase;

/**
 * Registered so that saved tiles of this kind still load; no block creates it.
 */
public class TileRedstoneBinaryToPulse extends TileBase {

}
