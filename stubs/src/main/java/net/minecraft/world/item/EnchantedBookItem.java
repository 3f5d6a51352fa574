// Plain stand-in for the game's EnchantedBookItem: a book keeps its enchantments apart from its own.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) {
        super(properties);
    }

    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        stack.storedEnchantments.put(instance.enchantment(), instance.level());
    }

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        m_41153_(book, instance);
        return book;
    }
}
