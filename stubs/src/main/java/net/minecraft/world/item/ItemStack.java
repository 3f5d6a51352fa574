// Plain stand-in for the game's ItemStack: item, count, damage and enchantments in fields.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    public int damage;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    /** What an enchanted book carries. */
    public final Map<Enchantment, Integer> storedEnchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * EMPTY gives null here; the game's gives air.
     */
    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int m_41776_() {
        return item.maxDamage;
    }

    /**
     * Nothing is clamped here; the game's stores a negative damage as 0.
     */
    public void m_41721_(int damage) {
        this.damage = damage;
    }
}
