/*
 * Checks the objects the mod registers and the base attribute values its handlers change:
 * enchanted string always glints and is uncommon; the spiderweb enchantment fits swords and axes
 * but not bows, applies to the main hand only and is very rare; and the spider, zombie and creeper
 * types carry the changed base values.
 */
package com.renranex;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J3, J4, J9, J15 and the creeper's follow range: the registered objects and the changed attributes. */
class RegisteredContentTest {
    @BeforeAll
    static void loadMod() {
        ModLoader.load();
    }

    @Test
    void enchantedStringAlwaysGlints() {
        Item string = ModItems.ENCHANTED_STRING.get();
        assertTrue(string.m_5812_(new ItemStack(string)));
        // Plain Items.f_42517_ does not glint, so the glint comes from the mod's own item.
        assertFalse(Items.f_42517_.m_5812_(new ItemStack(Items.f_42517_)));
        assertEquals(Rarity.UNCOMMON, string.rarity);
    }

    @Test
    void spiderwebGoesOnSwordsAndAxesOnly() {
        Enchantment spiderweb = ModEnchantments.SPIDERWEB.get();
        assertTrue(spiderweb.category.canEnchant(Items.f_42388_));
        assertTrue(spiderweb.category.canEnchant(new AxeItem(new Item.Properties())));
        assertFalse(spiderweb.category.canEnchant(new BowItem(new Item.Properties())));
        assertArrayEquals(new EquipmentSlot[] {EquipmentSlot.MAINHAND}, spiderweb.slots);
        assertEquals(Enchantment.Rarity.VERY_RARE, spiderweb.rarity);
        assertTrue(spiderweb.m_6591_());
        // Cost values checked at level 1 and at level 3.
        assertEquals(20, spiderweb.m_6183_(1));
        assertEquals(70, spiderweb.m_6175_(3));
    }

    @Test
    void attributeHandlersChangeTheBaseValues() {
        // Read from each entity type's attribute set after loading; ModLoadingTest expects the
        // same 0.6 for the spider even after a second load.
        assertEquals(0.6, EntityType.f_20479_.attributes.m_22253_(Attributes.f_22279_), 1e-9);
        assertEquals(40.0, EntityType.f_20501_.attributes.m_22253_(Attributes.f_22276_));
        assertEquals(70.0, EntityType.f_20501_.attributes.m_22253_(Attributes.f_22277_));
        assertEquals(2.0, EntityType.f_20501_.attributes.m_22253_(Attributes.f_22282_));
        assertEquals(32.0, EntityType.f_20558_.attributes.m_22253_(Attributes.f_22277_));
    }
}
