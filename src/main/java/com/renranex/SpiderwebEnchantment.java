/*
 * An enchantment whose m_6183_ is 20 at every level and whose m_6175_ is 70, and whose m_6591_
 * returns true.
 */
package com.renranex;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SpiderwebEnchantment extends Enchantment {
    protected SpiderwebEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        super(rarity, category, slots);
    }

    @Override
    public int m_6183_(int level) {
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        // Built on m_6183_, so changing that value moves both together: 20 + 50 = 70.
        return this.m_6183_(level) + 50;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }
}
