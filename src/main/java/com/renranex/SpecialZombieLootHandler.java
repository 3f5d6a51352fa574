/*
 * Adds one enchanted book to the drops of a Zombie whose m_6095_() is EntityType.f_20501_ and
 * whose m_21205_() stack matches Items.f_42751_. The enchantment is drawn with m_188503_ from a
 * list of every entry in the Forge enchantment registry, and its level from m_44702_() to
 * m_6586_() inclusive.
 */
package com.renranex;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SpecialZombieLootHandler {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Zombie zombie)) {
            return;
        }

        // The instanceof test admits subclasses; this comparison narrows it to one entity type.
        if (zombie.m_6095_() != EntityType.f_20501_) {
            return;
        }
        
        // Have it drop an enchanted book only when it holds the iron axe
        if (!zombie.m_21205_().m_150930_(Items.f_42751_)) {
            return;
        }

        // Get all registered enchantments
        var enchantments = ForgeRegistries.ENCHANTMENTS.getValues().stream().toList();
        // The guard keeps m_188503_ from being called with a bound of zero.
        if (enchantments.isEmpty()) {
            return;
        }
        
        RandomSource random = zombie.m_217043_();
        Enchantment chosenEnchant = enchantments.get(random.m_188503_(enchantments.size()));
        
        // Generate random level between min and max
        int minLevel = chosenEnchant.m_44702_();
        int maxLevel = chosenEnchant.m_6586_();
        // Example: min 1 and max 5 give 1 + m_188503_(5); when min equals max the bound is 1.
        int level = minLevel + random.m_188503_(maxLevel - minLevel + 1);
        
        // Create enchanted book
        ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(chosenEnchant, level));
        // The entity is created at the zombie's position and handed to the drops list rather than
        // added to the level here.
        ItemEntity bookEntity = new ItemEntity(zombie.m_9236_(), zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), book);
        
        // Add to drops
        event.getDrops().add(bookEntity);
    }
}
