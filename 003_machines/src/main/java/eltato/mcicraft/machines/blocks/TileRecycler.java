/*
 * A powered machine consumes the items placed in its slots, either breaking craftable items back
 * into their recipe ingredients or turning them into a chance of fertilizer, and spends stored
 * energy per item. On each server update it first tops up energy from a battery slot, then every
 * 20 ticks walks the slots and processes items until energy runs low or 64 items have been
 * handled. Outputs go first into any inventory on the block directly above, then back into the
 * machine's own slots, and anything left is dropped into the world above. Static lists shared by
 * all recyclers cache which items are ingredients or results of crafting recipes, to spare
 * repeated scans of the full recipe list.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

/**
 * Slots 0 to 53 hold both items waiting to be processed and the outputs put back in, and slot 54
 * holds a battery.
 */
public class TileRecycler extends TileBasePowered implements IPowerReceptor, IInventory, ITileGUI {
    protected PowerHandler powerHandler;

    private ItemStack[] inventory = new ItemStack[55];
    /**
     * Set only for the length of one processing pass in the update method, so outputs made outside
     * that pass skip the inventory above.
     */
    protected IInventory aboveInv;
    /**
     * These four caches are static, so every recycler in the game shares them; items are compared
     * by item only, ignoring damage.
     */
    private static List  inRecipies = new ArrayList();
    private static List  notinRecipies = new ArrayList();
    private static List  isRecipieOut = new ArrayList();
    private static List  notRecipieOut = new ArrayList();
    private static Random rnd = new Random();

    public TileRecycler() {
        // The stored energy limit starts at -1 and is replaced in initialize on the server.
        this.powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE);
        this.InitPower();
        
        this.acceptsRF = true;
        this.emitsPower = false;
        
    	this.maxstoredEnergy = -1.0F;
    }
    
    /**
     * Scans a list of ingredient stacks for one with a positive count whose item matches the given
     * stack's item, ignoring damage; on a hit the item is also cached as an ingredient.
     */
    public static boolean addinRecipe(List r,ItemStack stack)
    {
        for(int y = 0; y < r.size(); y++) {
            ItemStack s = (ItemStack)r.get(y);
            if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1 && s.func_77973_b() == stack.func_77973_b()){
            	inRecipies.add(stack.func_77973_b());
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the stack's item appears as an ingredient of any shaped, shaped-ore,
     * shapeless or shapeless-ore recipe, caching the answer either way.
     */
    public static boolean inRecipe(ItemStack stack)
    {
    	// Empty stacks count as not being ingredients, and nothing is cached for them.
    	if(stack == null || stack.func_77973_b() == null) return false;
    	
    	Item item = stack.func_77973_b();
    	// A cached answer returns before the crafting list is scanned.
    	if(inRecipies.indexOf(item) != -1) return true;
    	if(notinRecipies.indexOf(item) != -1) return false;
    	
        CraftingManager cm = CraftingManager.func_77594_a();
        List r = cm.func_77592_b();
        for(int i = 0; i < r.size(); i++) {
            IRecipe recipe = (IRecipe)r.get(i);
            if(recipe instanceof ShapedRecipes){
                for(int y = 0; y < ((ShapedRecipes)recipe).field_77574_d.length; y++) {
                    ItemStack s = ((ShapedRecipes)recipe).field_77574_d[y];
                    if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1 && s.func_77973_b() == item){
                        inRecipies.add(item);
                        return true;
                    }
                }
            }
            if(recipe instanceof ShapedOreRecipe){
                for(int y = 0; y < ((ShapedOreRecipe)recipe).getInput().length; y++){
                    ItemStack s;
                    // An ore entry with several alternatives is checked against each of them.
                    if(((ShapedOreRecipe)recipe).getInput()[y] instanceof ArrayList){
                        ArrayList al = (ArrayList)((ShapedOreRecipe)recipe).getInput()[y];
                        // Empty ore lists are skipped, a single alternative is unwrapped and
                        // compared like a plain stack, and several alternatives go through
                        // addinRecipe.
                        if(al.size() < 1) continue;
                        else if(al.size() == 1) s = (ItemStack)al.get(0);
                        else if(addinRecipe(al, stack)) return true;
                        else continue;
                    }
                    else{
                        // Inputs that are neither a list nor a stack are skipped.
                        if(!(((ShapedOreRecipe)recipe).getInput()[y] instanceof ItemStack)) continue;
                        s = (ItemStack)((ShapedOreRecipe)recipe).getInput()[y];
                    }
                    if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1 && s.func_77973_b() == item){
                        inRecipies.add(item);
                        return true;
                    }
                }
            }
            if(recipe instanceof ShapelessOreRecipe) {
                for(int y = 0; y < ((ShapelessOreRecipe)recipe).getInput().size(); y++){
                    ItemStack s;
                    if(((ShapelessOreRecipe)recipe).getInput().get(y) instanceof ArrayList){
                        ArrayList al = (ArrayList)((ShapelessOreRecipe)recipe).getInput().get(y);
                        if(al.size() < 1) continue;
                        else if(al.size() == 1) s = (ItemStack)al.get(0);
                        else if(addinRecipe(al, stack)) return true;
                        else continue;
                    }
                    else{
                        if(!(((ShapelessOreRecipe)recipe).getInput().get(y) instanceof ItemStack)) continue;
                        s = (ItemStack)((ShapelessOreRecipe)recipe).getInput().get(y);
                    }
                    if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1 && s.func_77973_b() == item){
                        inRecipies.add(item);
                        return true;
                    }
                }
            }
            // Shapeless recipes keep their ingredients as a list, so they are checked in one call.
            if(recipe instanceof ShapelessRecipes) {
            	if(((ShapelessRecipes)recipe).field_77579_b != null)
            	if(addinRecipe(((ShapelessRecipes)recipe).field_77579_b,stack)) return true;
            }
        }
        
        // Reached only when no recipe uses the item, so later calls for it return false at once.
        notinRecipies.add(item);
        return false;
    }
    
    /**
     * These four recipe classes are the only ones whose ingredients the machine knows how to read
     * back.
     */
    public boolean isRecipeClass(IRecipe recipe){
        return (recipe instanceof ShapelessOreRecipe ||
                recipe instanceof ShapedOreRecipe ||
                recipe instanceof ShapelessRecipes ||
                recipe instanceof ShapedRecipes); 
    }
    
    /**
     * Reports whether any recipe produces the stack's item with a positive count, ignoring damage.
     */
    public boolean isRecipeOut(ItemStack stack)
    {
    	if(stack == null || stack.func_77973_b() == null) return false;
    	
    	Item item = stack.func_77973_b();
    	if(isRecipieOut.indexOf(item) != -1) return true;
    	if(notRecipieOut.indexOf(item) != -1) return false;
    	
        CraftingManager cm = CraftingManager.func_77594_a();
        List r = cm.func_77592_b();
        for(int i = 0; i < r.size(); i++) {
            IRecipe recipe = (IRecipe)r.get(i);
            if(recipe == null || recipe.func_77571_b() == null) continue;
            ItemStack s = recipe.func_77571_b();
            if(s.func_77973_b() == item && s.field_77994_a >= 1){
            	// A positive answer is cached only when the matching recipe is of a class the
            	// machine cannot read, so for readable recipes the list is scanned again on each
            	// call.
            	if(!isRecipeClass(recipe)) isRecipieOut.add(item);
            	return true;
            }
        }
        // A negative answer is always cached.
        notRecipieOut.add(item);
        return false;
    }
    
    /**
     * Fertilizer and two vanilla items, the second one only at damage 15, are always skipped by
     * the processing loop.
     */
    public boolean invalidRecycleItem(Item item, int damage){
    	//Items that are never recycled
    	if(item == MCICraft.itemFertilizer.getItem()
    		||item == Items.field_151103_aS
    		|| (item == Items.field_151100_aR && damage == 15)) return true;
    	return false;
    }

	/**
	 * Server-side tick: refill from the battery, then run a processing pass every 20 ticks when at
	 * least one item's worth of energy is stored.
	 */
	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if(this.field_145850_b == null || field_145850_b.field_72995_K) return;
		
		// Refills only while stored energy is below 64 items' worth, asking the battery for up to
		// that amount.
		if(this.storedEnergy < (MCICraft_Machines.recycler_powerUsage * 64.0F) && MCICraft.isBattery(inventory[54]) && MCICraft.getBatteryEnergyStored(inventory[54]) > 0)
        {	
        	this.storedEnergy = MCICraft.BatteryPowerToMachineMJ(this.storedEnergy,this.maxstoredEnergy, inventory[54], MCICraft_Machines.recycler_powerUsage * 64.0F);
        	this.func_70296_d();
        }

		if(this.field_145850_b.func_82737_E() % 20 != 0 || this.storedEnergy < MCICraft_Machines.recycler_powerUsage) return;

		// Looks up the tile on the block above each pass, so adding or removing it takes effect on
		// the next pass.
		TileEntity te = field_145850_b.func_147438_o(field_145851_c, field_145848_d+1, field_145849_e);
		if(te instanceof IInventory) aboveInv = (IInventory)te; else aboveInv = null;
		
		int c = 0;
        // The last slot is the battery and is never processed.
        for(int i = 0; i < inventory.length-1; i++){
            ItemStack stack = this.inventory[i];
            if(stack == null || stack.func_77973_b() == null || stack.field_77994_a < 1 || invalidRecycleItem(stack.func_77973_b(),stack.func_77960_j())) continue;
            
            boolean iro = isRecipeOut(stack);
            // Items that are ingredients but not results stay in their slot untouched; results are
            // recycled and all other items become fertilizer chances.
            if(!iro && inRecipe(stack)) continue;
            
            int stacksize = stack.field_77994_a;
            
            // If the whole stack can be paid for it is taken out of the slot; recycleItem returns
            // how many it gave back unchanged, and that number is taken off so the machine charges
            // only for items actually consumed.
            if(stacksize * MCICraft_Machines.recycler_powerUsage <= this.storedEnergy){
            	inventory[i] = null;
            	if(!iro) addFertilizer(stacksize);
            	else stacksize -= recycleItem(stack, stacksize);
            	stack = null;
            }
            else{
            	// Otherwise only as many items as the energy covers are taken, for example 10
            	// energy at 2 per item takes 5 from a stack of 8 and leaves 3 in the slot.
            	stacksize = (int)(this.storedEnergy / MCICraft_Machines.recycler_powerUsage);
            	stack.field_77994_a -= stacksize;
            	inventory[i] = stack;
            	if(!iro) addFertilizer(stacksize);
            	else stacksize -= recycleItem(stack, stacksize);
            }
            // Energy is charged per consumed item, and the total count for this pass grows by the
            // same amount.
            if(stacksize > 0){
            	storedEnergy-=(MCICraft_Machines.recycler_powerUsage * stacksize); //Cost is here
            	c+=stacksize;
            	this.func_70296_d();
            }

        	
            // Stops once less than one item's worth of energy is left or 64 items have been
            // handled in this pass.
            if(storedEnergy < MCICraft_Machines.recycler_powerUsage || c >= 64) break;
        }
        aboveInv = null;
	}
	
    /**
     * Gives back ingredients for up to stacksize items of the stack, returning how many items were
     * put back as they were rather than taken apart.
     */
    private int recycleItem(ItemStack stack, int stacksize){
    	int ss = stacksize;
    	Item item = stack.func_77973_b();
    	if(item == null){
    		MCICraft.Print("ERROR in recycleItem(): Item is null");
    		return ss;
    	}
    	List itemrecipes = new ArrayList();
    	
        CraftingManager cm = CraftingManager.func_77594_a();
        List r = cm.func_77592_b();
        for(int i = 0; i < r.size(); i++) {
            IRecipe recipe = (IRecipe)r.get(i);
            // Only readable recipes whose output item matches, with the same damage or a wildcard
            // damage, are candidates.
            if(isRecipeClass(recipe) && recipe != null && recipe.func_77571_b() != null
            	&& recipe.func_77571_b().func_77973_b() == item
            	&& (recipe.func_77571_b().func_77960_j() == OreDictionary.WILDCARD_VALUE || recipe.func_77571_b().func_77960_j() == (stack.func_77960_j())))
            		itemrecipes.add(recipe);
        }
        // With no candidate recipe the whole amount is returned as it is and reported as left
        // over, so no energy is charged for it.
        if(itemrecipes.size() < 1){ //Can't find recipe to recycle
            ItemStack s = stack.func_77946_l();
            s.field_77994_a = ss;
			addStack(s);
        	return ss;
        }
        int id;
		boolean ai = false;
        // Runs stacksize times but takes off a recipe's output count each time; for a recipe
        // making 4 and stacksize 8, the count falls to 4 and then to 0, and the third round
        // returns 0.
        for(int i = 0; i < stacksize; i++){
        	// When several recipes match, each round picks one at random.
        	if(itemrecipes.size() == 1) id = 0;	else id = rnd.nextInt(itemrecipes.size());
            IRecipe recipe = (IRecipe)itemrecipes.get(id);
            
            // When fewer items remain than the recipe makes, the rest are handed back whole and
            // the method stops.
            if(recipe.func_77571_b().field_77994_a > ss){ //Not enough item to recycle
				if(ss > 0){
		            ItemStack s = stack.func_77946_l();
		            s.field_77994_a = ss;
					addStack(s);
				}
				return ss;
            }
            
            if(recipe instanceof ShapelessRecipes) {
            	for(int y = 0; y < ((ShapelessRecipes)recipe).field_77579_b.size(); y++){
            		// Every slot up to and including the first non-empty ingredient is always
            		// returned; later ingredients are each returned only on a roll below 95 out of
            		// 100.
            		if(!ai || rnd.nextInt(100) < 95){ //After the first ingredient each one has a 95% chance to be returned
                		ItemStack s = (ItemStack)((ShapelessRecipes)recipe).field_77579_b.get(y);
						if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1){
			            	addStack(s.func_77946_l());
			            	ai = true;
						}
            		}
            	}
            	// The count drops only when at least one ingredient was returned, and the flag is
            	// reset for the next round.
            	if(ai){
            		ss-=recipe.func_77571_b().field_77994_a;
            		ai = false;
            	}
            }
            else if(recipe instanceof ShapedRecipes){
            	for(int y = 0; y < ((ShapedRecipes)recipe).field_77574_d.length; y++){
            		if(!ai || rnd.nextInt(100) < 95){ //NOTE: Same as for shapeless
                		ItemStack s = ((ShapedRecipes)recipe).field_77574_d[y];
						if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1){
			            	addStack(s.func_77946_l());
			            	ai = true;
						}
            		}
            	}
            	if(ai){
            		ss-=recipe.func_77571_b().field_77994_a;
            		ai = false;
            	}
            }
            else if(recipe instanceof ShapelessOreRecipe) {
            	for(int y = 0; y < ((ShapelessOreRecipe)recipe).getInput().size(); y++){
            		if(!ai || rnd.nextInt(100) < 95){ //NOTE: Same as for shapeless
	            		ItemStack s;
	                    if(((ShapelessOreRecipe)recipe).getInput().get(y) instanceof ArrayList){
	                        // An ore entry with several alternatives gives back one of them chosen
	                        // at random.
	                        ArrayList al = (ArrayList)((ShapelessOreRecipe)recipe).getInput().get(y);
	                        if(al.size() < 1) continue;
	                        else if(al.size() == 1) s = (ItemStack)al.get(0);
	                        else s = (ItemStack)al.get(rnd.nextInt(al.size()));
	                    }
	                    else{
	                        if(!(((ShapelessOreRecipe)recipe).getInput().get(y) instanceof ItemStack)) continue;
	                        s = (ItemStack)((ShapelessOreRecipe)recipe).getInput().get(y);
	                    }
						if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1){
			            	addStack(s.func_77946_l());
			            	ai = true;
						}
            		}
            	}
            	if(ai){
            		ss-=recipe.func_77571_b().field_77994_a;
            		ai = false;
            	}
            }
            else if(recipe instanceof ShapedOreRecipe){
            	for(int y = 0; y < ((ShapedOreRecipe)recipe).getInput().length; y++){
            		if(!ai || rnd.nextInt(100) < 95){ //NOTE: Same as for shapeless
            			ItemStack s;
                        if(((ShapedOreRecipe)recipe).getInput()[y] instanceof ArrayList){
                            ArrayList al = (ArrayList)((ShapedOreRecipe)recipe).getInput()[y];
                            if(al.size() < 1) continue;
                            else if(al.size() == 1) s = (ItemStack)al.get(0);
                            else s = (ItemStack)al.get(rnd.nextInt(al.size()));
                        }
                        else{
                            if(!(((ShapedOreRecipe)recipe).getInput()[y] instanceof ItemStack)) continue;
                            s = (ItemStack)((ShapedOreRecipe)recipe).getInput()[y];
                        }
						if(s != null && s.func_77973_b() != null  && s.field_77994_a >= 1){
			            	addStack(s.func_77946_l());
			            	ai = true;
			            }
            		}
            	}
            	if(ai){
            		ss-=recipe.func_77571_b().field_77994_a;
            		ai = false;
            	}
            }
        }
        // Items still left after the loop are handed back whole.
        if(ss > 0){ //Add left over
            ItemStack s = stack.func_77946_l();
            s.field_77994_a = ss;
			addStack(s);
        }
        // The caller subtracts this count to find how many items were used up.
        return ss;
    }
    
	/**
	 * Each of stacksize items gives fertilizer when a roll out of 64 falls below the configured
	 * chance, for example a chance of 16 yields about one in four.
	 */
	private void addFertilizer(int stacksize) {
		ItemStack stack = null;
    	for(int i = 0; i < stacksize; i++){
    		if(this.field_145850_b.field_73012_v.nextInt(64) < MCICraft_Machines.recycler_fertilizerChance)
    			if(stack == null) stack = new ItemStack(MCICraft.itemFertilizer.getItem());
    			else stack.field_77994_a++;
    	}
    	if(stack != null){
	    	// Fertilizer goes to the inventory above first, then to this machine's own slots, and
	    	// whatever still does not fit is dropped on the block above.
	    	if(aboveInv != null){
	    		stack = MCICraft.insertToInventory(aboveInv, stack);
	    		if(stack == null || stack.field_77994_a < 1) return;
	    	}
	    	stack = MCICraft.insertToInventory(this, stack);
	    	if(stack != null && stack.field_77994_a > 0){
	    		MCICraft.dropStack(this.field_145850_b, field_145851_c, field_145848_d+1, field_145849_e, stack);
	    	}
    	}
	}
	
    /**
     * Copies the given stack before routing it, so recipe ingredient stacks are never changed; the
     * routing order is the same as for fertilizer.
     */
    private void addStack(ItemStack stack) {
    	ItemStack s = stack.func_77946_l();
    	if(s != null){
    		// A wildcard damage cannot be placed in an inventory as it is, so it is set to 0.
    		if(s.func_77960_j() == OreDictionary.WILDCARD_VALUE) s.func_77964_b(0);//Wildcard damage becomes 0
	    	if(aboveInv != null){
	    		s = MCICraft.insertToInventory(aboveInv, s);
	    		if(s == null || s.field_77994_a < 1) return;
	    	}
	    	s = MCICraft.insertToInventory(this, s);
	    	if(s != null && s.field_77994_a > 0){
	    		MCICraft.dropStack(this.field_145850_b, field_145851_c, field_145848_d+1, field_145849_e, s);
	    	}
    	}
	}
	
	
    /**
     * Sets the BuildCraft receive limits and the energy loss rate from the machine settings.
     */
    public void InitPower()
    {
        this.powerHandler.configure(10,500, 10, 1000);
        this.powerHandler.setPerdition(MCICraft_Machines.ZPC);
    }
	
	@Override
	public void initialize() {
		super.initialize();
		if(this.field_145850_b != null && !this.field_145850_b.field_72995_K){
			this.field_145854_h = this.func_145838_q();
			this.maxstoredEnergy = MCICraft.MaxEFStoredEnergy;
			this.InitPower();
		}
	}
	

    @Override
    public boolean canEmitPowerFrom(ForgeDirection side)
    {
        return true;
    }

	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		return this.powerHandler.getPowerReceiver();
	}

	/**
	 * BuildCraft power callback: moves energy from the handler into the stored amount, capped by
	 * the limit.
	 */
	public void doWork(PowerHandler workProvider) {
		if(this.field_145850_b == null || this.field_145850_b.field_72995_K) return;
        this.storedEnergy = MCICraft_Machines.extractEnergyFromPH(workProvider,this.storedEnergy,this.maxstoredEnergy);
        this.func_70296_d();
	}
	
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player,this.field_145851_c,this.field_145848_d,this.field_145849_e);
	}
	
	public boolean func_70300_a(EntityPlayer entityplayer) {
		return MCICraft.isUseableByPlayer(entityplayer,this.field_145851_c,this.field_145848_d,this.field_145849_e);
	}
	
	@Override
	public int func_70302_i_() {
        return this.inventory.length;
    }

    /**
     * Indices past the last slot give null.
     */
    @Override
    public ItemStack func_70301_a(int i) {
    	if(i < this.inventory.length) return this.inventory[i];
    	return null;
    }

    /**
     * Taking at least the slot's whole count empties the slot through the setter; a smaller
     * request splits that many off and leaves the rest in place.
     */
    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack itemstack = this.func_70301_a(slot);

        if (itemstack == null)
        {
            return null;
        }
        else
        {
            if (itemstack.field_77994_a <= count)
            {
                this.func_70299_a(slot, null);
            }
            else
            {
                itemstack = itemstack.func_77979_a(count);
                this.func_70296_d();
            }

            return itemstack;
        }
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack itemstack = this.func_70301_a(slot);
        this.func_70299_a(slot, null);
        return itemstack;
    }

    /**
     * Stacks larger than the limit of 64 are cut down when stored.
     */
    @Override
    public void func_70299_a(int slot, ItemStack itemstack) {
    	this.inventory[slot] = itemstack;
        if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_())
        {
            itemstack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    public String func_145825_b() {
        return "Recycler";
    }

    public boolean func_145818_k_() {
        return true;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    /**
     * The battery slot accepts only batteries; every other slot accepts anything.
     */
    public boolean func_94041_b(int slot, ItemStack itemStack) {
    	if(slot == 54)return MCICraft.isBattery(itemStack);
    	else return true;
    }
    
	/**
	 * Energy is sent as an integer times ten to keep one decimal place, for example 12.37 is sent
	 * as 123.
	 */
	public void sendGUIInfo(Container container, EntityPlayerMP player) {
    	MCICraft.sendInttoGUI(0, container, player, (int)(this.storedEnergy * 10.0F));
	}

	public boolean hasChanged() {
		return this.gethasChanged();
	}

	/**
	 * The base class state is read before the slots, and writing keeps the same order.
	 */
	@Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        MCICraft.readInventory(data, this);
	}

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        MCICraft.writeInventory(data, this);
    }
}
