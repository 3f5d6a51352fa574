/*
 * Declares a deferred item register in the "the_hell_mobs" namespace with two items: a BlockItem
 * for the special cobweb block and an EnchantedStringItem whose properties pass Rarity.UNCOMMON to
 * m_41497_.
 */
package com.renranex;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for custom items.
 */
public class ModItems {
    
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "the_hell_mobs");

    /**
     * ModBlocks.SPECIAL_COBWEB.get() is called inside the supplier, so the block must already be
     * registered when this item is created.
     */
    public static final RegistryObject<Item> SPECIAL_COBWEB = ITEMS.register(
        "specialcobweb",
        () -> new BlockItem(
            ModBlocks.SPECIAL_COBWEB.get(),
            new Item.Properties()
        )
    );

    public static final RegistryObject<Item> ENCHANTED_STRING = ITEMS.register(
        "enchanted_string",
        () -> new EnchantedStringItem(
            new Item.Properties().m_41497_(Rarity.UNCOMMON)
        )
    );
}
