package eltato.mcicraft.machines.blocks;

import net.minecraft.tileentity.TileEntity;

/** Registered under its name only: no block places it. */
public class TileLightningTower extends TileEntity {
}
