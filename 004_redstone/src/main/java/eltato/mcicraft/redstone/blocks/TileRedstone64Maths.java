/*
 * Combines two 64-bit inputs, A (left) and B (right), with one of sixteen operations and sends the
 * result out of the side given by the low two metadata bits. Inputs arrive through sendValue, from
 * neighbours or from the GUI via HandlePacket(Long, byte), and the needsRedstone mode decides
 * which input triggers a recalculation. A send past MCIAPI.maxHops sets needsSend, and the next
 * server update recalculates with hop 0. Choosing a new operation in the GUI recalculates at once
 * and keeps metadata bit 0x4 in step with whether the operation uses only A.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Maths
        extends TileBase
        implements ITileGUI {
    protected boolean needsSend = false;
    protected long valueA = 0L;
    protected long valueB = 0L;
    /**
     * Ordinal into EnumMaths, saved as a byte, so reordering the enum changes what saved blocks
     * do.
     */
    protected byte operation = 0;
    /**
     * Mode 0 to 3, cycled by the GUI: 0 recalculates on either input, 1 only stores inputs, 2
     * recalculates only on B, and 3 only on A.
     */
    protected byte needsRedstone = 0;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.needsSend = data.func_74767_n("needsSend");
        this.valueA = data.func_74763_f("valueA");
        this.valueB = data.func_74763_f("valueB");
        this.operation = data.func_74771_c("operation");
        this.needsRedstone = data.func_74771_c("needsRedstone");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74757_a("needsSend", this.needsSend);
        data.func_74772_a("valueA", this.valueA);
        data.func_74772_a("valueB", this.valueB);
        data.func_74774_a("operation", this.operation);
        data.func_74774_a("needsRedstone", this.needsRedstone);
    }

    @Override
    public void func_145845_h() {
        if ((this.needsSend) && (this.field_145850_b != null) && (!this.field_145850_b.field_72995_K)) {
            this.needsSend = false;
            func_70296_d();
            calcuate();
            return;
        }
    }

    public void sendValue(long value, byte hop, boolean left) {
        // Skips a value equal to the stored one for both inputs in modes 0 and 1, only for B in
        // mode 2 and only for A in mode 3. A store-only input in modes 2 and 3 is therefore always
        // written.
        switch (this.needsRedstone) {
            case 0:
            case 1:
                if (left) {
                    if (value == this.valueA) {
                        return;
                    }
                } else if (value == this.valueB) {
                    return;
                }
                break;
            case 2:
                if ((!left) && (value == this.valueB)) {
                    return;
                }
                break;
            case 3:
                if ((left) && (value == this.valueA)) {
                    return;
                }
                break;
        }
        if (left) {
            this.valueA = value;
        } else {
            this.valueB = value;
        }
        // Store-only cases: every input in mode 1, A in mode 2 and B in mode 3 are saved without
        // computing, so their new value shows up in the next result the other input triggers.
        if ((this.needsRedstone == 1) || ((this.needsRedstone == 2) && (left)) || ((this.needsRedstone == 3) && (!left))) {
            func_70296_d();
            return;
        }
        // Past the hop limit, the result is left for the next server update.
        if (hop > MCIAPI.maxHops) {
            this.needsSend = true;
        } else {
            calcuate(hop);
        }
        func_70296_d();
    }

    boolean isOdd(long x) {
        return x % 2L != 0L;
    }

    boolean isEven(long x) {
        return x % 2L == 0L;
    }

    /**
     * Squares the base and halves the exponent at each step, multiplying in one extra base when
     * the exponent is odd. For example, pow(3, 5) is 3 * pow(9, 2) = 3 * pow(81, 1) = 243.
     * Products wrap on long overflow.
     */
    long pow(long base, int exponent) {
        if (exponent == 0) {
            return 1L;
        }
        if (exponent == 1) {
            return base;
        }
        if (isEven(exponent)) {
            return pow(base * base, exponent / 2);
        }
        return base * pow(base * base, exponent / 2);
    }

    protected void calcuate() {
        calcuate((byte) 0);
    }

    protected void calcuate(byte hop) {
        long value = 0L;
        // operation must be a valid ordinal here; the GUI path checks its range before storing it.
        switch (EnumMaths.values()[this.operation]) {
            case ADD:
                value = this.valueA + this.valueB;
                break;
            case MAX:
                value = Math.max(this.valueA, this.valueB);
                break;
            case MIN:
                value = Math.min(this.valueA, this.valueB);
                break;
            case SUBTRACT:
                value = this.valueA - this.valueB;
                break;
            case DIVIDE:
                // Division and modulus by zero give 0 instead of throwing ArithmeticException.
                if (this.valueB == 0L) {
                    value = 0L;
                } else {
                    value = this.valueA / this.valueB;
                }
                break;
            case MULTIPLY:
                value = this.valueA * this.valueB;
                break;
            case MOD:
                if (this.valueB == 0L) {
                    value = 0L;
                } else {
                    value = this.valueA % this.valueB;
                }
                break;
            case AND:
                value = this.valueA & this.valueB;
                break;
            case OR:
                value = this.valueA | this.valueB;
                break;
            case ABS:
                value = Math.abs(this.valueA);
                break;
            case NOT:
                value = ~this.valueA;
                break;
            case POWER:
                // B is cut to an int and made non-negative, so a B of -3 raises A to the power 3.
                value = pow(this.valueA, Math.abs((int) this.valueB));
                break;
            case SHL:
                // A shift distance below 1 passes A through unchanged. Java uses only the low six
                // bits of a long shift distance, so a B of 65 shifts by 1.
                if (this.valueB < 1L) {
                    value = this.valueA;
                } else {
                    value = this.valueA << (int) this.valueB;
                }
                break;
            case SHR:
                if (this.valueB < 1L) {
                    value = this.valueA;
                } else {
                    value = this.valueA >> (int) this.valueB;
                }
                break;
            case SHR3:
                if (this.valueB < 1L) {
                    value = this.valueA;
                } else {
                    value = this.valueA >>> (int) this.valueB;
                }
                break;
            case XOR:
                value = this.valueA ^ this.valueB;
        }
        // The result is sent even when it has not changed, using the hop count given by the
        // caller.
        MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[(this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 0x3)]), value, hop);
    }

    /**
     * GUI slots 0-6 carry the position, A, B, the operation and the mode.
     */
    public void sendGUIInfo(Container container, EntityPlayerMP player) {
        MCICraft.sendInttoGUI(0, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(1, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(2, container, player, this.field_145849_e);
        MCICraft.sendInt64toGUI(3, container, player, this.valueA);
        MCICraft.sendInt64toGUI(4, container, player, this.valueB);
        MCICraft.sendShorttoGUI(5, container, player, this.operation);
        MCICraft.sendShorttoGUI(6, container, player, this.needsRedstone);
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public void HandlePacket(short value) {
        // The value one past the last operation (16) acts as a mode button, cycling needsRedstone
        // 0, 1, 2, 3 and back to 0 without recalculating.
        if (value == EnumMaths.values().length) {
            this.needsRedstone = ((byte) (this.needsRedstone + 1));
            if (this.needsRedstone > 3) {
                this.needsRedstone = 0;
            }
            func_70296_d();
            return;
        }
        if (value == this.operation) {
            return;
        }
        // Any other value outside 0 to 15 is ignored.
        if ((value >= 0) && (value < EnumMaths.values().length)) {
            int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
            // Metadata bit 4 marks the single-input operations (ABS and NOT)
            boolean singleInputBit = (md & 0x4) != 0;
            // 6 and 15 are the ordinals of ABS and NOT.
            boolean singleInput = (value == 6) || (value == 15);
            if (singleInputBit != singleInput) {
                // Masking with 0xB clears bit 0x4 while keeping the other bits, then adds 4 back
                // only for a single-input operation.
                this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, (md & 0xB) + ((value == 6) || (value == 15) ? 4 : 0), 3);
            }
            this.operation = ((byte) value);
            func_70296_d();
            calcuate();
        }
    }

    public void HandlePacket(Long value, byte extra) {
        // A hop count one past the limit sends a GUI-entered value down the deferred path, so it
        // is computed on the next update; an extra of 0 selects A.
        sendValue(value, (byte) (MCIAPI.maxHops + 1), extra == 0);
    }

    public boolean hasChanged() {
        return gethasChanged();
    }

    /**
     * Ordinals are the stored operation codes and the GUI's button values. names and names2 are
     * matched to them by index, so all three must keep the same order.
     */
    public enum EnumMaths {
        ADD,
        SUBTRACT,
        DIVIDE,
        MULTIPLY,
        MOD,
        XOR,
        ABS,
        SHR,
        SHR3,
        SHL,
        AND,
        OR,
        MAX,
        MIN,
        POWER,
        NOT;

        public static String[] names;
        public static String[] names2;

        static {
            names = new String[]{"+", "-", "/", "*", "%", "XOR", "ABS", ">>", ">>>", "<<", "&", "|", "MAX", "MIN", "POW", "~"};
            names2 = new String[]{"Plus", "Minus", "Divide", "Multiply", "Modular", "Exclusive OR", "Absolute", "Shift Right", "Shift Right (Unsigned)", "Shift Left", "Bitwise AND", "Bitwise OR", "Maximum", "Minimum", "Power of", "Bitwise NOT"};
        }
    }
}
