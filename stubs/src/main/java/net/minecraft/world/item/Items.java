// Plain stand-in for the game's Items: only the items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42517_ = new Item(new Item.Properties());
    public static final Item f_42690_ = new EnchantedBookItem(new Item.Properties());
    public static final Item f_42388_ = new SwordItem(new Item.Properties().durability(1561));
    public static final Item f_42679_ = new Item(new Item.Properties());
    public static final Item f_42613_ = new Item(new Item.Properties());
    public static final Item f_42751_ = new Item(new Item.Properties());
}
