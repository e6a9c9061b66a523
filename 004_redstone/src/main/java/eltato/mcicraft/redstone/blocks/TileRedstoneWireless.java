/*
 * Carries a 64-bit value from an input wireless end to a target position, where an output end
 * passes it to the block beside it. An input sends through sendValue, and the receiver's getValue
 * either calls doSend at once or, after MCIAPI.maxHops, sets needsSend so that func_145845_h sends
 * later with the hop count back at 0. link and unlink pair two such tiles, and setIO keeps one end
 * input and the other output. The target is saved relative to MCICraft.spo when that is set.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.interfaces.v3.IMCIMoved;
import eltato.mcicraft.api.interfaces.v4.IMCIWirelessReciever;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.MCILock;

public class TileRedstoneWireless extends TileBase implements ITileGUI,IMCIMoved,IMCIWirelessReciever{
	
    /**
     * Link target; all three at zero means unlinked, so sendValue and setIO stop early, and link
     * and unlink ignore an all-zero position.
     */
    public int targetX=0;
    public int targetY=0;
    public int targetZ=0;
    public long value=0;
    /**
     * Set when an output got a value past MCIAPI.maxHops, or was unlinked while holding a non-zero
     * value; func_145845_h clears it and calls doSend.
     */
    public boolean needsSend=false;
    public boolean isInput=true;
    public MCILock lock  =new MCILock();    

    /**
     * Reads the target, value, flags and lock from data; when MCICraft.spo is set its offset is
     * added back, so a saved targetX of 5 with spo.x 100 gives 105.
     */
    @Override
    public void func_145839_a(NBTTagCompound data){
            super.func_145839_a(data);
            this.targetX=data.func_74762_e("targetX");
            this.targetY=data.func_74762_e("targetY");
            this.targetZ=data.func_74762_e("targetZ");
            if (MCICraft.spo!=null){
            	this.targetX+=MCICraft.spo.x;
            	this.targetY+=MCICraft.spo.y;
            	this.targetZ+=MCICraft.spo.z;
            }
            this.value=data.func_74763_f("value");
            this.needsSend=data.func_74767_n("needsSend");
            this.isInput=data.func_74767_n("isInput");
            this.lock.readFromNBT(data);
    }

    /**
     * Stores the target minus MCICraft.spo when spo is set, the inverse of the read above.
     */
    @Override
    public void func_145841_b(NBTTagCompound data) {
            super.func_145841_b(data);
            if (MCICraft.spo!=null){
            	data.func_74768_a("targetX", this.targetX-MCICraft.spo.x);
            	data.func_74768_a("targetY", this.targetY-MCICraft.spo.y);
            	data.func_74768_a("targetZ", this.targetZ-MCICraft.spo.z);
            }else{
            	data.func_74768_a("targetX", this.targetX);
            	data.func_74768_a("targetY", this.targetY);
            	data.func_74768_a("targetZ", this.targetZ);
            }
            data.func_74772_a("value",this.value);
            data.func_74757_a("needsSend",this.needsSend);
            data.func_74757_a("isInput",this.isInput);
            this.lock.writeToNBT(data);
    }
    
    /**
     * Only an input end stores and forwards: the tile at the target gets the value if it
     * implements IMCIWirelessReciever, with hop one higher, so a chain counts its length.
     */
    public void sendValue(long value,byte hop){        
        if (this.isInput)this.value=value;
        if (!this.isInput)return;
        if (this.targetX==0 && this.targetY==0 && this.targetZ==0)return;
        TileEntity te=this.field_145850_b.func_147438_o(this.targetX, this.targetY, this.targetZ);
        if (te instanceof IMCIWirelessReciever){
                hop++;
                ((IMCIWirelessReciever)te).getValue(value, hop);
        }
    }
    
    /**
     * Picks a side from the low two bits of func_72805_g's result through the Direction tables and
     * sends value to the block there. If MCIAPI.sendR64toBlock returns false, the result is
     * written back at this position with bit 2 cleared and set again only for a positive value: md
     * 9 with value 5 gives 13, and with value 0 gives 9.
     */
    public void doSend(byte hop){
        int md=this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        int dir=Direction.field_71580_e[md&3];
        if (!MCIAPI.sendR64toBlock(this.field_145850_b,
                this.field_145851_c+Direction.field_71583_a[dir],
                this.field_145848_d, this.field_145849_e+Direction.field_71581_b[dir], this.value, MCIAPI.DirToForgeDir(dir),hop)){
               this.field_145850_b.func_72921_c(this.field_145851_c,this.field_145848_d, this.field_145849_e, (md & 11)+(this.value>0?4:0), 1);
        }

    }
    
    /**
     * An input ignores incoming values. An output stores the value, then sends at once while hop
     * is at most MCIAPI.maxHops and otherwise defers through needsSend.
     */
    @Override
    public void getValue(long value,byte hop){  
        if (this.isInput)return;
        this.value=value;
        if (hop>MCIAPI.maxHops){
            this.needsSend=true;
        }else{
            doSend(hop);            
        }
        this.func_70296_d();
         
    }

    /**
     * The deferred send runs only when the world is set and field_72995_K is false, and always
     * starts again at hop 0.
     */
    @Override
    public void func_145845_h(){
        super.func_145845_h();
        if (this.field_145850_b!=null){
            if (!this.field_145850_b.field_72995_K){
                if (this.needsSend){
                    this.needsSend=false;
                    this.func_70296_d();
                    doSend((byte) 0);                 
                }               
            }  
        }
    }
    
    /**
     * Slot 0 is isInput as 0 or 1, slots 1 to 3 this tile's position fields and slots 4 to 6 the
     * target.
     */
    public void sendGUIInfo(Container container,EntityPlayerMP player){
            MCICraft.sendShorttoGUI(0, container, player, (short)MCICraft.BoolToInt(this.isInput));
            MCICraft.sendInttoGUI(1, container, player, this.field_145851_c);
            MCICraft.sendInttoGUI(2, container, player, this.field_145848_d);
            MCICraft.sendInttoGUI(3, container, player, this.field_145849_e);
            MCICraft.sendInttoGUI(4, container, player, this.targetX);
            MCICraft.sendInttoGUI(5, container, player, this.targetY);
            MCICraft.sendInttoGUI(6, container, player, this.targetZ);
    }
    
    public boolean isGUIUseableByPlayer(EntityPlayer player)
    {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    } 
    
    /**
     * Clears the target of the wireless tile at the given position, not of this one. If that tile
     * is an output, its value becomes 0 and needsSend is set only when the value was non-zero, so
     * a later send drives its neighbour to 0.
     */
    public void unlink(int tx,int ty,int tz){
        if (tx==0 && ty==0 && tz==0)return;
        TileEntity te=this.field_145850_b.func_147438_o(tx, ty, tz);
        if(te!=null && te instanceof TileRedstoneWireless){
            ((TileRedstoneWireless)te).targetX=0;
            ((TileRedstoneWireless)te).targetY=0;
            ((TileRedstoneWireless)te).targetZ=0;
            if (!((TileRedstoneWireless)te).isInput){
                ((TileRedstoneWireless)te).needsSend=(((TileRedstoneWireless)te).value!=0);
                ((TileRedstoneWireless)te).value=0;
            }
            ((TileRedstoneWireless)te).func_70296_d();
        }
    }
    
    /**
     * A receiver that is not a TileRedstoneWireless makes this tile an input aimed straight at it,
     * and the current value is sent with hop 0. Another TileRedstoneWireless is paired instead:
     * both tiles' old partners are unlinked, the two are aimed at each other, setIO gives the
     * other end the opposite direction, and the input end sends its value.
     */
    public void link(int tx, int ty, int tz){
        if (tx==0 && ty==0 && tz==0)return;
        TileEntity te=this.field_145850_b.func_147438_o(tx, ty, tz);
        if (te instanceof IMCIWirelessReciever && !(te instanceof TileRedstoneWireless)){           
            this.targetX=tx;
            this.targetY=ty;
            this.targetZ=tz;
            this.isInput=true;
            this.setIOMeta(this.field_145851_c, this.field_145848_d, this.field_145849_e, true);
            this.func_70296_d();
            sendValue(this.value,(byte)0);
        }else if(te!=null && te instanceof TileRedstoneWireless){
            unlink(this.targetX, this.targetY, this.targetZ);//Unlink Self from current       
            unlink(((TileRedstoneWireless)te).targetX, ((TileRedstoneWireless)te).targetY, ((TileRedstoneWireless)te).targetZ);//Unlink other from current           
            ((TileRedstoneWireless)te).targetX=this.field_145851_c;
            ((TileRedstoneWireless)te).targetY=this.field_145848_d;
            ((TileRedstoneWireless)te).targetZ=this.field_145849_e;
            this.targetX=tx;
            this.targetY=ty;
            this.targetZ=tz;
            this.setIO(this.isInput);
            if (this.isInput){
                this.sendValue(this.value,(byte) 0);
            }else{
                ((TileRedstoneWireless)te).sendValue(((TileRedstoneWireless)te).value,(byte) 0);
            }
            
        }
    }
    
    /**
     * Bit 8 of func_72805_g's result is set for an output (value false) and cleared for an input,
     * written only when it differs: md 3 with value false becomes 11, while md 11 with value false
     * is left alone.
     */
    public void setIOMeta(int x,int y,int z,boolean value){
        int md=this.field_145850_b.func_72805_g(x, y, z);
        if (((md&8)>0)!=(!value))this.field_145850_b.func_72921_c(x, y, z,(md&7)+(!value?8:0), 3);
    }
    
    /**
     * When the target holds a TileRedstoneWireless, it and its bit get the opposite direction, so
     * the pair ends up with one input and one output.
     */
    public void setIO(boolean value){
        this.isInput=value;
        this.setIOMeta(this.field_145851_c, this.field_145848_d, this.field_145849_e, value);
        this.func_70296_d();
        if (this.targetX==0 && this.targetY==0 && this.targetZ==0)return;
        TileEntity te=this.field_145850_b.func_147438_o(this.targetX, this.targetY, this.targetZ);
        if(te!=null && te instanceof TileRedstoneWireless){
            ((TileRedstoneWireless)te).isInput=!this.isInput;
            this.setIOMeta(this.targetX, this.targetY, this.targetZ,!value);
            ((TileRedstoneWireless)te).func_70296_d();
        }
    }

	/**
	 * Pairs again with the stored target, which aims a wireless partner at this tile's new
	 * position.
	 */
	public void afterMove() {
		link(this.targetX, this.targetY, this.targetZ);		
	}

	public boolean canbeMoved() {
		return true;
	}

	public void beforeMove() {}

	public boolean hasChanged() {
		return this.gethasChanged();
	}

    
}
