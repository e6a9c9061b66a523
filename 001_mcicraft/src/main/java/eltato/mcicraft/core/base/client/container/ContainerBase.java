/*
 * Server-side inventory container that pairs a player's inventory with a tile entity that also
 * implements ITileGUI. The tile decides who may use it. Each change-detection pass walks the
 * online player list, keeps the players whose open container is this instance, and asks the tile
 * to send each of them its GUI data once, then again whenever the tile reports a change. The class
 * also lays out the 36 standard player slots and merges stacks for shift-click transfer, which
 * treats the tile's slots as the last ones added.
 */
package eltato.mcicraft.core.base.client.container;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.interfaces.ITileGUI;

public class ContainerBase extends Container {

	protected ITileGUI ITile;
	public TileEntity Tile;
	public InventoryPlayer PlayerInventory;
	protected List players = new ArrayList();
	/**
	 * Persistent IDs of players who have already been sent the current GUI data; cleared whenever
	 * the tile reports a change, so every viewer is sent again.
	 */
	protected ArrayList<UUID> updatedplayers = new ArrayList<UUID>();
	
	/**
	 * Set to true on the client copy by GUIContainerBase, which makes the change pass return
	 * before it reads the server's player list.
	 */
	public boolean clientside = false;

	public ContainerBase(InventoryPlayer invPlayer, TileEntity tile) {
		PlayerInventory = invPlayer;
		Tile = tile;
		// A tile that does not implement ITileGUI makes this cast throw; a null tile leaves ITile
		// null as well.
		this.ITile = (ITileGUI) Tile;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// With no tile, any player may keep the container open; otherwise the tile decides, and a
		// missing ITile means no.
		if (Tile == null)
			return true;
		return ITile != null ? ITile.isGUIUseableByPlayer(player) : false;
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();
		if (ITile == null)
			return;

		if (clientside) {
			return;
		}

		// All online players on the server, filtered below to those whose open container is this
		// instance.
		List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
		// Queried once per pass; when true, the sent-to list is emptied and every viewer in this
		// pass is sent fresh data.
		boolean hasChanged = ITile.hasChanged();

		if (hasChanged) {
			updatedplayers.clear();
		}

		for (int i = 0; i < players.size(); ++i) {

			EntityPlayerMP crafter = (EntityPlayerMP) players.get(i);

			if (crafter.field_71070_bA == this)
			{
				
				// A viewer gets data when the tile changed or when their ID is not yet recorded,
				// so a player who opens the GUI later still gets a first update.
				if(hasChanged || !updatedplayers.contains(crafter.getPersistentID()))
				{
					updatedplayers.add(crafter.getPersistentID());
					ITile.sendGUIInfo(this, crafter);
				}
					
				
			}

		}

	}

	public void AddPlayerInventory(InventoryPlayer invPlayer) {
		AddPlayerInventory(invPlayer, 0, 0);
	}

	public void AddPlayerInventory(InventoryPlayer invPlayer, int xOff,
			int yOff) {
		// Hotbar: inventory indexes 0 to 8 in one row at y 142, 18 pixels apart from x 8, shifted
		// by the offsets.
		for (int x = 0; x < 9; x++) {
			func_75146_a(new Slot(invPlayer, x, 8 + x * 18 + xOff,
					142 + yOff));
		}

		// Normal Inventory:
		for (int y = 0; y < 3; y++) {
			// Main inventory: indexes 9 to 35 in three rows at y 84, 102 and 120; for example row
			// 2, column 8 is index 9 + 8 + 18 = 35 at x 152, y 120.
			for (int x = 0; x < 9; x++) {
				func_75146_a(new Slot(invPlayer, 9 + x + y * 9,
						8 + x * 18 + xOff, 84 + y * 18 + yOff));
			}
		}
	}

	/**
	 * Moves stack into slots from startSlot up to but not including endSlot, scanning backwards
	 * when reverse is set; stack shrinks in place and the result is true if any items moved.
	 */
	@Override
    protected boolean func_75135_a(ItemStack stack, int startSlot, int endSlot, boolean reverse)
    {
        boolean success = false;
        int slotIndex = startSlot;
        if (reverse)
        {
            slotIndex = endSlot - 1;
        }
        Slot slot;
        ItemStack slotStack;
        // First pass, stackable items only: top up stacks of the same item, same damage when the
        // item has subtypes and equal tag data, in slots that accept the stack.
        if (stack.func_77985_e())
        {
            while (stack.field_77994_a > 0 && (!reverse && slotIndex < endSlot || reverse && slotIndex >= startSlot))
            {
                slot = (Slot)this.field_75151_b.get(slotIndex);
                slotStack = slot.func_75211_c();
                if (slotStack != null && slotStack.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == slotStack.func_77960_j()) && ItemStack.func_77970_a(stack, slotStack) && slot.func_75214_a(stack))
                {
                    // Example with a limit of 64: a slot holding 50 and an incoming 20 gives 70,
                    // so the else branch fills the slot to 64 and leaves 20 - 14 = 6 to place
                    // further on.
                    int newSize = slotStack.field_77994_a + stack.field_77994_a;
                    if (newSize <= stack.func_77976_d())
                    {
                        stack.field_77994_a = 0;
                        slotStack.field_77994_a = newSize;
                        slot.func_75218_e();
                        success = true;
                    }
                    else if (slotStack.field_77994_a < stack.func_77976_d())
                    {
                        stack.field_77994_a -= stack.func_77976_d() - slotStack.field_77994_a;
                        slotStack.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        success = true;
                    }
                }
                if (reverse)
                {
                    --slotIndex;
                }
                else
                {
                    ++slotIndex;
                }
            }
        }
        // Second pass: any remainder goes as a copy into the first accepting empty slot, in the
        // same scan direction, and the method returns at once.
        if (stack.field_77994_a > 0)
        {
            if (reverse)
            {
                slotIndex = endSlot - 1;
            }
            else
            {
                slotIndex = startSlot;
            }
            while (!reverse && slotIndex < endSlot || reverse && slotIndex >= startSlot)
            {
                slot = (Slot)this.field_75151_b.get(slotIndex);
                slotStack = slot.func_75211_c();
                if (slotStack == null && slot.func_75214_a(stack))
                {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    success = true;
                    return success;
                }
                if (reverse)
                {
                    --slotIndex;
                }
                else
                {
                    ++slotIndex;
                }
            }
            return success;
        }
        return success;
    }

	/**
	 * Progress-bar values arrive here and are widened to long for updateGUIInfo; the float and
	 * item stack hooks are not called from this class.
	 */
	@Override
	public void func_75137_b(int id, int value) {
		updateGUIInfo(id, value);
	}

	/**
	 * Client-only hooks with empty bodies, for subclasses to fill in.
	 */
	@SideOnly(Side.CLIENT)
	public void updateGUIInfo(int id, long value) {
		
	}

	@SideOnly(Side.CLIENT)
	public void updateGUIInfoF(int id, float value) {
		
	}
	
	@SideOnly(Side.CLIENT)
	public void updateGUIInfoItemStack(int id, ItemStack value) {
		
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {

		// Without a tile inventory nothing moves; slots at index uslots and above count as the
		// tile's, the rest as the player's.
		if (!(Tile instanceof IInventory))
			return null;

		Slot slot = func_75139_a(index);
		// Example: 36 player slots plus a 4-slot tile gives 40 slots and uslots 36, so index 38
		// merges into 0..35 and index 5 into 36..39.
		int uslots = field_75151_b.size() - ((IInventory) Tile).func_70302_i_();

		if (slot != null && slot.func_75216_d()) {
			ItemStack itemstack = slot.func_75211_c();
			// Copy taken before merging; a non-null return tells the caller something moved, while
			// null means nothing could.
			ItemStack result = itemstack.func_77946_l();
			
			if (index >= uslots) {// Quick Move from the tile inv into the other slots
				if (!func_75135_a(itemstack, 0, uslots, false)) {
					
					return null;

				}
			} else {// Quick Move into the tile inv
				if (!func_75135_a(itemstack, uslots, uslots
						+ ((IInventory) Tile).func_70302_i_(), false)) {
					return null;
				}
			}

			// The merge shrank itemstack in place, so an emptied slot is cleared and a partly
			// moved one is marked changed before the pickup callback runs.
			if (itemstack.field_77994_a == 0)
				slot.func_75215_d(null);
			else
				slot.func_75218_e();

			slot.func_82870_a(player, itemstack);

			return result;

		}

		return null;
	}
}
