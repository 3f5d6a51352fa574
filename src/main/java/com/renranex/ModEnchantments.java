/*
 * Declares a deferred enchantment register in the "the_hell_mobs" namespace and adds one entry,
 * "spiderweb", built as a SpiderwebEnchantment with very rare rarity, a custom item category and
 * only the main-hand slot.
 */
package com.renranex;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for custom enchantments.
 */
public class ModEnchantments {
    
    /**
     * The supplier lambdas given to this register run only when Forge fires its registry event, so
     * SPIDERWEB.get() cannot be used before then.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "the_hell_mobs");

    // Custom enchantment category for swords and axes
    private static final EnchantmentCategory SPIDERWEB_CATEGORY = EnchantmentCategory.create("spiderweb",
        item -> item instanceof SwordItem || item instanceof AxeItem);

    /**
     * SPIDERWEB_CATEGORY accepts only SwordItem and AxeItem instances.
     */
    public static final RegistryObject<Enchantment> SPIDERWEB = ENCHANTMENTS.register(
        "spiderweb",
        () -> new SpiderwebEnchantment(
            Enchantment.Rarity.VERY_RARE,
            SPIDERWEB_CATEGORY,
            new EquipmentSlot[]{EquipmentSlot.MAINHAND}
        )
    );
}
