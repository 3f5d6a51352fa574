// Plain stand-in for the game's Enchantments: only the one the mod names, levels 1 to 5.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.SwordItem;

public class Enchantments {
    public static final Enchantment f_44977_ = new Enchantment(Enchantment.Rarity.COMMON,
            EnchantmentCategory.create("WEAPON", item -> item instanceof SwordItem), new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {
        @Override
        public int m_6586_() {
            return 5;
        }
    };
}
