// Plain stand-in for Forge's ForgeRegistries: the registries the mod uses, holding the game's items and
// enchantment that the mod names.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();

    static {
        // Only these vanilla entries exist, keyed by field name; Forge's registries hold all of
        // them under their game ids.
        ITEMS.register("minecraft:f_42517_", Items.f_42517_);
        ITEMS.register("minecraft:f_42690_", Items.f_42690_);
        ITEMS.register("minecraft:f_42388_", Items.f_42388_);
        ITEMS.register("minecraft:f_42679_", Items.f_42679_);
        ITEMS.register("minecraft:f_42613_", Items.f_42613_);
        ITEMS.register("minecraft:f_42751_", Items.f_42751_);
        ENCHANTMENTS.register("minecraft:f_44977_", Enchantments.f_44977_);
    }
}
