/*
 * Drives a block that mines out a 15-by-15 layer at a time beneath itself, carries what it
 * collects back to a linked TileMegaMole, and can then climb back up filling the emptied layers
 * with chosen blocks. On each qualifying tick, func_145845_h first refuels and swaps items with
 * the base when the drill sits at startPos. It then either follows a movement override toward
 * startPos or targetPos, one block per tick through newMovementPos and moveMole, or runs the
 * current command: handleMining descends and digs through mineArea, handleFilling climbs and
 * places blocks through fillArea, and handleNewCommand asks the base for work. The fields command,
 * overrideCom, power, inv, filler and fillerY are shared by all these steps and are saved and
 * restored through NBT. setMole must set basePos and startPos before the update loop does
 * anything, and the mining and filling steps read targetPos, which setTarget sets.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.util.BlockPos;
import eltato.mcicraft.machines.MCICraft_Machines;

public class TileMegaMoleDrill extends TileBase {
        /**
         * Position of the TileMegaMole that supplies power, filler settings and commands and
         * receives mined items; it is set by setMole, and while null the update loop returns at
         * once.
         */
        protected BlockPos basePos = null;
        /**
         * Where the drill stood when setMole linked it; power and items are only exchanged with
         * the base here, and overrideCom 1 walks the drill back to this spot.
         */
        protected BlockPos startPos = null;
        /**
         * Its x and z give the column to mine or fill; its y is the height the filling pass climbs
         * to and the reference for the filler percentages in validFiller.
         */
        protected BlockPos targetPos = null;
        /**
         * Height of the current filling layer: set to the drill's y when mining switches to
         * filling, and incremented each time the drill climbs.
         */
        protected int fillerY = 0;
        protected int command = 3; // 0 = none, 1 mining, 2 filling ; 3 new command
        /**
         * Movement override that takes precedence over command: 1 walks toward startPos, 2 toward
         * targetPos, 0 lets command run; handleMovement clears it on arrival.
         */
        protected int overrideCom = 0;

        /**
         * Energy taken from the base, capped at maxPower; mining a block costs its hardness times
         * 100.
         */
        protected int power = 0;

        /**
         * Twenty-slot storage for mined items and for filler pulled from the base.
         */
        protected ItemStack[] inv = new ItemStack[20];
        /**
         * Four filler templates copied from the base on each docked visit; a stack only counts as
         * filler if it matches one of them.
         */
        protected ItemStack[] filler = new ItemStack[4];
        /**
         * Range code for each filler template at the same index, read through getFillerMinRange
         * and getFillerMaxRange.
         */
        protected byte[] filleroptions = new byte[4];

        protected final static int maxPower = 1000000;

        @Override
        public void func_145845_h() {

                // Runs only when field_145850_b is set, field_72995_K is false and func_82737_E()
                // is a multiple of 20, so each step below happens at most once per 20 counts.
                if (field_145850_b != null && !field_145850_b.field_72995_K
                                && field_145850_b.func_82737_E() % 20 == 0) {

                        // Without a linked base nothing can run; setMole fills both positions.
                        if (basePos == null || startPos == null)
                                return;
                        // Docked at the start position: refuel, resync filler settings and swap
                        // items with the base before any work.
                        if (startPos.isSame(field_145851_c, field_145848_d,
                                        field_145849_e)) {
                                TileEntity te = field_145850_b.func_147438_o(basePos.x, basePos.y,
                                                basePos.z);
                                // With no base block at basePos the drill stays idle while docked.
                                if (!(te instanceof TileMegaMole))
                                        return;
                                int diff = 0;
                                // Tops up toward maxPower with what the base can spare; e.g. power
                                // 999,500 and base 2,000 gives diff = min(500, 2000) = 500,
                                // leaving the drill full and the base at 1,500.
                                if (power < maxPower) {
                                        diff = Math.min(maxPower - power,
                                                        ((TileMegaMole) te).power);
                                        if (diff > 0) {
                                                ((TileMegaMole) te).power -= diff;
                                                power += diff;
                                                func_70296_d();
                                                ((TileMegaMole) te).func_70296_d();
                                        }
                                }
                                // Templates and range codes are refreshed on each docked visit, so
                                // changes made at the base apply to the next trip.
                                filler = ((TileMegaMole) te).getFiller(filler);
                                filleroptions = ((TileMegaMole) te).getFillerOptions();
                                // Mined items are unloaded first to make room; during filling,
                                // filler stacks are kept back and transferFromBase then pulls in
                                // more.
                                transferToBase((IInventory) te);
                                if (command == 2)
                                        transferFromBase((IInventory) te);
                                func_70296_d();
                                // Stays docked until at least 1000 power has built up, so a trip
                                // does not start with almost nothing to spend.
                                if (power < 1000)
                                        return;

                        }

                        // With neither a command nor an override there is nothing to do this tick.
                        if (command == 0 && overrideCom == 0)
                                return;

                        // A pending override wins over the command, so the drill finishes
                        // travelling before mining or filling resumes.
                        if (overrideCom == 1) {
                                handleMovement(startPos);
                        } else if (overrideCom == 2) {
                                handleMovement(targetPos);
                        } else {
                                switch (command) {
                                        case 0:
                                                return;
                                        case 1:
                                                handleMining();
                                                return;
                                        case 2:
                                                handleFilling();
                                                return;
                                        case 3:
                                                handleNewCommand();
                                                return;
                                }
                        }

                }
        }

        /**
         * A new command is only accepted at the start position, so elsewhere the drill is first
         * sent home; there the base chooses the command through getNewCommand, and a missing base
         * leaves the drill idle with command 0.
         */
        private void handleNewCommand() {
                if (!startPos.isSame(field_145851_c, field_145848_d, field_145849_e)) {
                        overrideCom = 1;
                        func_70296_d();
                        return;
                }
                TileEntity te = field_145850_b.func_147438_o(basePos.x, basePos.y, basePos.z);
                if (!(te instanceof TileMegaMole)) {
                        command = 0;
                        func_70296_d();
                        return;
                }
                // The returned value becomes command directly; any value other than 1, 2 or 3
                // makes later ticks do nothing in the switch of func_145845_h.
                command = ((TileMegaMole) te).getNewCommand(this);
                func_70296_d();
        }

        /**
         * Grows stack from base slots 0 to 19 holding a current filler type and returns it. A null
         * stack is replaced by a copy of the first matching base stack, whose slot is emptied;
         * otherwise only identical stacks are merged. It stops once func_77976_d() is reached,
         * e.g. 50 of 64 plus a base stack of 30 moves diff = 14 and leaves 16 in the base.
         */
        protected ItemStack extractFromBase(IInventory bInv, ItemStack stack) {
                ItemStack bStack = null;
                int diff = 0;
                // Filler is only searched in the first 20 base slots, while transferToBase
                // deposits from slot 20 upward, so filler and mined output stay in separate
                // regions.
                for (int x = 0; x < 20; x++) {

                        bStack = bInv.func_70301_a(x);
                        if (bStack == null || bStack.func_77973_b() == null
                                        || bStack.field_77994_a < 1)
                                continue;

                        if (!isFiller(bStack))
                                continue;

                        if (stack == null) {
                                // The whole base stack is taken: copied into stack and its slot
                                // cleared.
                                stack = bStack.func_77946_l();
                                bInv.func_70299_a(x, null);
                                bInv.func_70296_d();
                                if (stack.field_77994_a >= stack.func_77976_d())
                                        return stack;
                                continue;
                        }

                        if (MCICraft.isSameStack(stack, bStack)) {
                                diff = Math.min(stack.func_77976_d() - stack.field_77994_a,
                                                bStack.field_77994_a);
                                // The stack is already at its limit, so nothing more is merged.
                                if (diff == 0)
                                        return stack;
                                stack.field_77994_a += diff;
                                bStack.field_77994_a -= diff;
                                bInv.func_70296_d();
                                if (stack.field_77994_a >= stack.func_77976_d())
                                        return stack;
                        }
                }

                return stack;
        }

        /**
         * During filling, tops up each drill slot from the base: empty slots get a fresh filler
         * stack, partly filled ones are grown in place by extractFromBase, full ones are left
         * alone. The result is written back only when it is a different stack or its count
         * changed.
         */
        private void transferFromBase(IInventory bInv) {
                for (int x = 0; x < inv.length; x++) {
                        ItemStack iStack = inv[x];
                        if (iStack == null || iStack.func_77973_b() == null
                                        || iStack.field_77994_a < 1) {
                                iStack = extractFromBase(bInv, null);
                        } else if (iStack.field_77994_a < iStack.func_77976_d()) {
                                iStack = extractFromBase(bInv, iStack);
                        }

                        if (iStack == null)
                                continue;

                        if (inv[x] == null || !MCICraft.isSameStack(inv[x], iStack)
                                        || inv[x].field_77994_a != iStack.field_77994_a) {
                                inv[x] = iStack;
                                func_70296_d();
                        }
                }
        }

        /**
         * True if the stack matches any of the four filler templates through MCICraft.isSameStack,
         * whatever that template's range code is.
         */
        protected boolean isFiller(ItemStack iStack) {
                for (int x = 0; x < 4; x++) {
                        if (filler[x] != null && filler[x].func_77973_b() != null) {
                                if (MCICraft.isSameStack(filler[x], iStack)) {
                                        return true;
                                }
                        }
                }
                return false;
        }

        /**
         * Like isFiller, but the first matching template must also be active at the current
         * fillerY according to validFiller; a stack matching no template is never valid.
         */
        protected boolean isFillerValid(ItemStack iStack) {
                for (int x = 0; x < 4; x++) {
                        if (filler[x] != null && filler[x].func_77973_b() != null) {
                                if (MCICraft.isSameStack(filler[x], iStack)) {
                                        return validFiller((byte) x);
                                }
                        }
                }
                return false;
        }

        /**
         * Moves each non-empty drill slot into base slots from 20 upward, into the first empty
         * slot or onto stacks of the same item and func_77960_j() value, then writes back whatever
         * did not fit. During filling, filler stacks stay in the drill.
         */
        private void transferToBase(IInventory bInv) {

                for (int x = 0; x < inv.length; x++) {
                        ItemStack iStack = inv[x];
                        if (iStack == null || iStack.func_77973_b() == null
                                        || iStack.field_77994_a < 1)
                                continue;

                        if (command == 2 && isFiller(iStack))
                                continue;

                        // Slots below 20 of the base inventory are skipped
                        for (int b = 20; b < bInv.func_70302_i_(); b++) {

                                ItemStack bStack = bInv.func_70301_a(b);
                                if (bStack == null || bStack.func_77973_b() == null
                                                || bStack.field_77994_a < 1) // Empty slot
                                {
                                        // An empty base slot takes a copy of the whole stack and
                                        // the drill slot ends empty.
                                        bStack = iStack.func_77946_l();
                                        iStack = null;
                                        bInv.func_70299_a(b, bStack);
                                        break;
                                } else if (bStack.func_77973_b() == iStack.func_77973_b()
                                                && bStack.func_77960_j() == iStack
                                                                .func_77960_j()) {
                                        // Fits entirely: merge and stop searching.
                                        if ((bStack.field_77994_a + iStack.field_77994_a) <= bStack.func_77976_d()) {
                                                bStack.field_77994_a += iStack.field_77994_a;
                                                iStack = null;
                                                bInv.func_70299_a(b, bStack);
                                                break;
                                        } else {
                                                // Only part fits: e.g. base 50 of 64 and drill 20
                                                // moves 14, leaving 6 to try in later base slots.
                                                int diff = Math.min(bStack.func_77976_d()
                                                                - bStack.field_77994_a, iStack.field_77994_a);
                                                bStack.field_77994_a += diff;
                                                iStack.field_77994_a -= diff;
                                                bInv.func_70299_a(b, bStack);
                                        }
                                }
                        }
                        // Writes back the remainder, or null if everything was placed.
                        inv[x] = iStack;
                }
                func_70296_d();
                bInv.func_70296_d();
        }

        /**
         * Returns the neighbour one step toward pos, correcting y first, then x, then z, so paths
         * are vertical first. E.g. from (10, 40, 10) toward (12, 64, 10) the next step is (10, 41,
         * 10), and x only changes once y matches. At pos itself the current position comes back
         * unchanged.
         */
        private BlockPos newMovementPos(BlockPos pos) {
                BlockPos newPos = new BlockPos(field_145851_c, field_145848_d, field_145849_e);
                // y0 x1 z2
                if (pos.y != field_145848_d) {
                        newPos.y += pos.y > field_145848_d ? 1 : -1;
                } else if (pos.x != field_145851_c) {
                        newPos.x += pos.x > field_145851_c ? 1 : -1;
                } else if (pos.z != field_145849_e) {
                        newPos.z += pos.z > field_145849_e ? 1 : -1;
                }
                return newPos;
        }

        /**
         * Arrival is detected when no step is needed, which ends the override. If
         * TileMegaMole.areaEmpty refuses the next spot the drill waits and retries on a later
         * tick; otherwise the spot is cleared and the drill moves.
         */
        private void handleMovement(BlockPos pos) {
                BlockPos newPos = newMovementPos(pos);
                if (newPos.isSame(field_145851_c, field_145848_d, field_145849_e)) {
                        overrideCom = 0;
                        func_70296_d();
                        return;
                }
                if (!TileMegaMole.areaEmpty(field_145850_b, newPos.x, newPos.y, newPos.z))
                        return;
                TileMegaMole.clearArea(field_145850_b, newPos.x, newPos.y, newPos.z);
                moveMole(newPos);
        }

        /**
         * Relocates the drill block to pos with the metadata read from func_72805_g, clearing the
         * old position first, then registers this same tile object at pos through func_147455_a so
         * inventory, power and state move with it.
         */
        public void moveMole(BlockPos pos) {
                int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d,
                                field_145849_e);
                field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
                field_145850_b.func_147465_d(pos.x, pos.y, pos.z,
                                MCICraft_Machines.blockMegaMoleDrill.getBlock(), md, 3);
                func_145829_t();
                field_145850_b.func_147455_a(pos.x, pos.y, pos.z, this);
                // The base keeps its own record of where its drill is; updating it here keeps the
                // pair linked after every move.
                TileEntity te = field_145850_b.func_147438_o(basePos.x, basePos.y, basePos.z);
                if (te instanceof TileMegaMole) {
                        ((TileMegaMole) te).drill.set(pos.x, pos.y, pos.z);
                        ((TileMegaMole) te).func_70296_d();
                }

        }

        /**
         * True if some slot is empty, or holds item and stays strictly below its func_77976_d()
         * limit after adding count; e.g. 63 of 64 plus 1 gives 64, which is not below 64, so that
         * slot does not count.
         */
        public boolean slotFree(Item item, int count) {
                for (int x = 0; x < inv.length; x++) {
                        if (inv[x] == null || inv[x].field_77994_a < 1
                                        || inv[x].func_77973_b() == null)
                                return true;
                        if (inv[x].func_77973_b() == item
                                        && inv[x].field_77994_a + count < inv[x].func_77976_d())
                                return true;
                }
                return false;
        }

        /**
         * Clears the 15-by-15 layer at height y centred on x and z (offsets -7 to +7), going
         * through ox then oz. Each block costs hardness times 100 power; too little power or no
         * room sends the drill home and leaves the rest of the layer for a later trip. A negative
         * hardness ends the dig and hands control back to the base.
         */
        public void mineArea(int x, int y, int z) {
                int soundplayed = 0;

                float hardness = 0;
                for (int ox = 0; ox < 15; ox++) {
                        for (int oz = 0; oz < 15; oz++) {
                                Block block = field_145850_b.func_147439_a(x + ox - 7, y, z + oz - 7);
                                // Spots that TileMegaMole.emptySpot treats as empty are skipped at
                                // no cost.
                                if (TileMegaMole.emptySpot(field_145850_b, block, x + ox - 7, y,
                                                z + oz - 7))
                                        continue;

                                hardness = block.func_149712_f(field_145850_b, x + ox - 7, y, z + oz
                                                - 7);

                                // Negative hardness ends the dig: command is reset to 3 before
                                // finishedMining, which may switch it to filling, and the drill is
                                // sent back to start.
                                if (hardness < 0) {
                                        command = 3;
                                        finishedMining(false);
                                        returnToBase();
                                        func_70296_d();
                                        return;
                                }

                                // Checked before anything is removed, so a block that cannot be
                                // paid for or stored stays in place.
                                if ((power < hardness * 100 || !slotFree(Item.func_150898_a(block),
                                                1))) {
                                        returnToBase();
                                        return;
                                }

                                TileEntity tile = field_145850_b.func_147438_o(x + ox - 7, y, z
                                                + oz - 7);
                                // Containers are emptied into the drill first; a stack that does
                                // not fully fit is put back and the drill returns to unload.
                                if (tile instanceof IInventory) {

                                        for (int i = 0; i < ((IInventory) tile).func_70302_i_(); i++) {
                                                ItemStack iStack = ((IInventory) tile)
                                                                .func_70301_a(i);
                                                if (iStack == null || iStack.func_77973_b() == null
                                                                || iStack.field_77994_a < 1)
                                                        continue;

                                                if (!slotFree(iStack.func_77973_b(),
                                                                iStack.field_77994_a)) {
                                                        returnToBase();
                                                        return;
                                                }
                                                // transferStack returns the part that did not fit,
                                                // or null.
                                                iStack = transferStack(iStack);
                                                if (iStack != null) {
                                                        ((IInventory) tile)
                                                                        .func_70299_a(
                                                                                        i,
                                                                                        iStack);
                                                        ((IInventory) tile)
                                                                        .func_70296_d();
                                                        returnToBase();
                                                        return;
                                                }
                                                ((IInventory) tile).func_70299_a(i, null);
                                        }
                                        ((IInventory) tile).func_70296_d();
                                        // Checks again for room for the block itself, since the
                                        // container's contents may have taken the last free slots.
                                        if (!slotFree(Item.func_150898_a(block), 1)) {
                                                returnToBase();
                                                return;
                                        }
                                }

                                // Power is spent before drops are collected; the cast truncates,
                                // e.g. hardness 0.5 costs 50 and 1.55 costs 155.
                                power -= (int) (hardness * 100);
                                ArrayList<ItemStack> list = block.getDrops(field_145850_b, x + ox - 7, y,
                                                z + oz - 7, field_145850_b.func_72805_g(x + ox - 7, y, z
                                                                + oz - 7), 1);
                                ItemStack dStack = null;
                                // When getDrops gives no list, the block itself is stored;
                                // overflow is dropped into the world and the drill returns.
                                if (list == null) {
                                        dStack = new ItemStack(block, 1);
                                        dStack = transferStack(dStack);
                                        if (dStack != null) {
                                                MCICraft.dropStack(field_145850_b, x, y, z,
                                                                dStack);
                                                returnToBase();
                                                return;
                                        }
                                }
                                // Drops that do not fit are spilled at the mined spot and mining
                                // goes on, unlike the null-list path.
                                for (int d = 0; list != null && d < list.size(); d++) {
                                        dStack = list.get(d);
                                        if (dStack == null || dStack.field_77994_a < 1)
                                                continue;
                                        dStack = transferStack(dStack);
                                        if (dStack != null) {

                                                MCICraft.dropStack(field_145850_b, x + ox - 7,
                                                                y, z + oz - 7, dStack);
                                        }
                                }
                                // At most three func_72889_a events are raised per call, placed
                                // just below the drill, however many blocks are broken.
                                if (soundplayed < 3) {
                                        field_145850_b.func_72889_a(null, 2001,
                                                        field_145851_c, field_145848_d - 1,
                                                        field_145849_e, Block.func_149682_b(block));
                                        soundplayed++;
                                }
                                // The block is removed only after its drops have been stored or
                                // spilled.
                                field_145850_b.func_147468_f(x + ox - 7, y, z + oz - 7);
                        }
                }
        }

        /**
         * Puts iStack into the first empty slot or merges it into same-item, same-damage slots;
         * returns what is left, or null if it all fit.
         */
        public ItemStack transferStack(ItemStack iStack) {
                Item item = iStack.func_77973_b();
                // Merging goes in slot order; a partial merge fills that slot to its limit and
                // carries the rest on, e.g. 60 of 64 plus 10 leaves 6 for later slots.
                for (int x = 0; x < inv.length; x++) {
                        if (inv[x] == null || inv[x].field_77994_a < 1
                                        || inv[x].func_77973_b() == null) {
                                // An empty slot takes a copy of what remains and ends the search.
                                inv[x] = iStack.func_77946_l();
                                iStack = null;
                                break;

                        }

                        if (inv[x].func_77973_b() == item
                                        && inv[x].func_77960_j() == iStack.func_77960_j()) {
                                if (inv[x].field_77994_a + iStack.field_77994_a <= inv[x]
                                                .func_77976_d()) {
                                        inv[x].field_77994_a += iStack.field_77994_a;
                                        iStack = null;
                                        break;

                                } else {
                                        int diff = inv[x].func_77976_d() - inv[x].field_77994_a;
                                        inv[x].field_77994_a = inv[x].func_77976_d();
                                        iStack.field_77994_a -= diff;
                                }
                        }
                }
                func_70296_d();
                return iStack;
        }

        /**
         * Works only in the target column; off it, an override walks the drill there first. Each
         * tick either drops one block into a layer that is already clear or mines the layer below,
         * so the drill only descends after a layer is cleared.
         */
        public void handleMining() {
                if (targetPos.x != field_145851_c || targetPos.z != field_145849_e) {
                        overrideCom = 2;
                        func_70296_d();
                        return;
                }
                // The dig stops above the lowest layers; finishedMining decides between filling
                // and reporting completion to the base.
                if (field_145848_d < 2) {
                        command = 3;
                        finishedMining(false);
                        func_70296_d();
                        return;
                }

                if (TileMegaMole.areaEmpty(field_145850_b, field_145851_c, field_145848_d - 1,
                                field_145849_e)) {
                        TileMegaMole.clearArea(field_145850_b, field_145851_c, field_145848_d - 1,
                                        field_145849_e);
                        moveMole(new BlockPos(field_145851_c, field_145848_d - 1, field_145849_e));
                        return;
                }

                mineArea(field_145851_c, field_145848_d - 1, field_145849_e);
        }

        /**
         * Takes one block from the first slot whose stack is a filler active at the current height
         * and maps to a block other than null or Blocks.field_150350_a; the slot is cleared when
         * it runs out. Returns null when no such item is left.
         */
        public Block removeFillerBlock() {
                Block b = null;
                for (int x = 0; x < inv.length; x++) {
                        if (!isFillerValid(inv[x]) || inv[x].field_77994_a < 1)
                                continue;

                        b = Block.func_149634_a(inv[x].func_77973_b());
                        if (b == Blocks.field_150350_a || b == null)
                                continue;

                        inv[x].field_77994_a--;
                        if (inv[x].field_77994_a < 1) {
                                inv[x] = null;
                        }
                        func_70296_d();
                        return b;
                }
                return null;
        }

        /**
         * Places filler into each empty spot of the 15-by-15 layer at y, the same square mineArea
         * digs. Running out of usable filler sends the drill home for more and returns false; a
         * finished layer returns true.
         */
        private boolean fillArea(int x, int y, int z) {
                for (int ox = 0; ox < 15; ox++) {
                        for (int oz = 0; oz < 15; oz++) {
                                Block block = field_145850_b.func_147439_a(x + ox - 7, y, z + oz - 7);
                                if (!TileMegaMole.emptySpot(field_145850_b, block, x + ox - 7, y,
                                                z + oz - 7))
                                        continue;
                                block = removeFillerBlock();
                                if (block == null) {
                                        returnToBase();
                                        return false;
                                }

                                field_145850_b.func_147449_b(x + ox - 7, y, z + oz - 7, block);
                        }
                }
                return true;
        }

        /**
         * Filling climbs from the height where mining ended. The drill first moves one block per
         * tick toward fillerY; once there it fills the layer beneath it, then rises one block and
         * increments fillerY. Reaching targetPos.y completes the job through finishedMining(true).
         */
        public void handleFilling() {
                if (targetPos.x != field_145851_c || targetPos.z != field_145849_e) {
                        overrideCom = 2;
                        func_70296_d();
                        return;
                }
                // Height differs from fillerY, e.g. after an override took the drill elsewhere:
                // step back toward it, one block per tick, without filling.
                if (field_145848_d != fillerY) {
                        int diff = (fillerY > field_145848_d ? 1 : -1);
                        if (TileMegaMole.areaEmpty(field_145850_b, field_145851_c, field_145848_d
                                        + diff, field_145849_e)) {
                                TileMegaMole.clearArea(field_145850_b, field_145851_c,
                                                field_145848_d + diff, field_145849_e);
                                moveMole(new BlockPos(field_145851_c, field_145848_d + diff,
                                                field_145849_e));
                        }
                        return;
                }

                // When no filler is active at this height the layer is left open and the drill
                // still climbs.
                if (hasFiller()
                                && !fillArea(field_145851_c, field_145848_d - 1, field_145849_e))
                        return;

                // The job ends once the drill reaches the target's height.
                if (field_145848_d >= targetPos.y) {
                        command = 3;
                        finishedMining(true);
                        func_70296_d();
                        return;
                }

                if (TileMegaMole.areaEmpty(field_145850_b, field_145851_c, field_145848_d + 1,
                                field_145849_e)) {
                        TileMegaMole.clearArea(field_145850_b, field_145851_c, field_145848_d + 1,
                                        field_145849_e);
                        moveMole(new BlockPos(field_145851_c, field_145848_d + 1, field_145849_e));
                        // fillerY only rises when the drill actually moved, so the percentage in
                        // validFiller tracks the drill's height.
                        fillerY++;
                        func_70296_d();
                }
        }

        /**
         * Maps a range code to the upper bound, in percent of target height; with
         * getFillerMinRange the codes form ranges such as 5 gives 25 to 75, 9 gives 75 to 100, and
         * 0 or any unlisted code gives 0 to 100.
         */
        public static byte getFillerMaxRange(byte range) {
                switch (range) {
                        case 1:
                        case 5:
                        case 8:
                                return 75;
                        case 2:
                        case 6:
                                return 50;
                        case 3:
                                return 25;
                }
                return 100;
        }

        /**
         * Lower bound in percent for a range code; codes 1 to 3 keep 0 and only lower the top,
         * e.g. 3 gives 0 to 25.
         */
        public static byte getFillerMinRange(byte range) {
                switch (range) {
                        case 4:
                        case 5:
                        case 6:
                                return 25;
                        case 7:
                        case 8:
                                return 50;
                        case 9:
                                return 75;
                }
                return 0;
        }

        /**
         * A template is usable only when it is set and the filling progress lies within its code's
         * range, both ends included.
         */
        private boolean validFiller(byte i) {
                if (MCICraft.isNullStackBlock(filler[i]))
                        return false;

                // Filling progress as a percentage of the target height
                double cp = (fillerY / (targetPos.y / 100f));

                // E.g. fillerY 30 and targetPos.y 60 give cp = 30 / 0.6 = 50, inside code 5's 25
                // to 75 but above code 3's limit of 25.
                if (cp < getFillerMinRange(filleroptions[i])
                                || cp > getFillerMaxRange(filleroptions[i]))
                        return false;
                return true;
        }

        /**
         * True if any of the four templates is active at the current fillerY.
         */
        private boolean hasFiller() {
                return validFiller((byte) 0) || validFiller((byte) 1)
                                || validFiller((byte) 2) || validFiller((byte) 3);
        }

        /**
         * Sends the drill to startPos by override while keeping command, so work resumes after
         * docking and unloading.
         */
        public void returnToBase() {
                overrideCom = 1;
                func_70296_d();
        }

        /**
         * Asks the base whether to fill; if not, or if filling is already done, the base is told
         * mining has finished, otherwise filling starts at the current height. Without a base
         * nothing changes.
         */
        public void finishedMining(boolean doneFilling) {
                TileEntity te = field_145850_b.func_147438_o(basePos.x, basePos.y, basePos.z);
                if (!(te instanceof TileMegaMole))
                        return;
                if (doneFilling || !((TileMegaMole) te).doFilling()) {
                        ((TileMegaMole) te).finishedMining();
                } else {
                        command = 2;
                        fillerY = field_145848_d;
                        func_70296_d();
                }
        }

        @Override
        public void func_145839_a(NBTTagCompound data) {
                // Restores the same keys func_145841_b writes; the two methods must stay matched
                // or saved drills lose their state.
                super.func_145839_a(data);
                basePos = BlockPos.loadFromNBT(data, "bp", true);
                startPos = BlockPos.loadFromNBT(data, "sp", true);
                targetPos = BlockPos.loadFromNBT(data, "tp", true);

                command = data.func_74762_e("com");
                overrideCom = data.func_74762_e("overcom");
                power = data.func_74762_e("power");

                MCICraft.readInventory(data, inv);
                MCICraft.readInventory(data, filler, "filler");

                fillerY = data.func_74762_e("fY");
                // The four range codes are stored under separate byte keys, one per filler
                // template.
                filleroptions[0] = data.func_74771_c("fo[0]");
                filleroptions[1] = data.func_74771_c("fo[1]");
                filleroptions[2] = data.func_74771_c("fo[2]");
                filleroptions[3] = data.func_74771_c("fo[3]");
        }

        @Override
        public void func_145841_b(NBTTagCompound data) {
                // Writes each piece of state the update loop depends on, positions included, so a
                // reloaded drill resumes mid-task.
                super.func_145841_b(data);
                BlockPos.saveToNBT(basePos, data, "bp", true);
                BlockPos.saveToNBT(startPos, data, "sp", true);
                BlockPos.saveToNBT(targetPos, data, "tp", true);

                data.func_74768_a("com", command);
                data.func_74768_a("overcom", overrideCom);
                data.func_74768_a("power", power);

                MCICraft.writeInventory(data, inv);
                MCICraft.writeInventory(data, filler, "filler");

                data.func_74768_a("fY", fillerY);
                data.func_74774_a("fo[0]", filleroptions[0]);
                data.func_74774_a("fo[1]", filleroptions[1]);
                data.func_74774_a("fo[2]", filleroptions[2]);
                data.func_74774_a("fo[3]", filleroptions[3]);

        }

        /**
         * Links the drill to a base and records the current position as startPos. Linking to the
         * same base again returns early and keeps the old startPos; a different base also resets
         * startPos to here.
         */
        public void setMole(int xCoord, int yCoord, int zCoord) {

                if (basePos != null && basePos.isSame(xCoord, yCoord, zCoord))
                        return;

                if (basePos == null)
                        basePos = new BlockPos();

                if (startPos == null)
                        startPos = new BlockPos();

                basePos.set(xCoord, yCoord, zCoord);
                startPos.set(field_145851_c, field_145848_d, field_145849_e);
                func_70296_d();
        }

        /**
         * Sets the column and height to work toward and starts travelling there through
         * overrideCom 2; passing the same target again changes nothing.
         */
        public void setTarget(BlockPos pos) {
                if (targetPos != null && targetPos.isSame(pos.x, pos.y, pos.z))
                        return;

                if (targetPos == null)
                        targetPos = new BlockPos();

                targetPos.set(pos.x, pos.y, pos.z);
                overrideCom = 2;
                func_70296_d();
        }
}
