// Plain stand-in for the game's Item: its rarity and durability.
package net.minecraft.world.item;

public class Item {
    public final Rarity rarity;
    public final int maxDamage;

    public Item(Item.Properties properties) {
        this.rarity = properties.rarity;
        this.maxDamage = properties.durability;
    }

    /** A stack glints when it is enchanted. */
    public boolean m_5812_(ItemStack stack) {
        return !stack.enchantments.isEmpty();
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        private int durability;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
