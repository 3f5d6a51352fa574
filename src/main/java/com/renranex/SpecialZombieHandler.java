package com.renranex;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles spawning and configuring special zombies.
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SpecialZombieHandler {

    /**
     * The level is MIN + nextInt(MAX), giving 1 to 5 inclusive. Raising MIN alone also raises the
     * top, e.g. MIN 2 gives 2 to 6.
     */
    private static final int SWORD_SHARPNESS_MIN_LEVEL = 1;
    private static final int SWORD_SHARPNESS_MAX_LEVEL = 5;

    /**
     * The remaining durability is drawn inclusively from 100 to 780. Damage is the item's maximum
     * minus that value.
     */
    private static final int SWORD_REMAINING_DURABILITY_MIN = 100;
    private static final int SWORD_REMAINING_DURABILITY_MAX = 780;
    
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Client-side joins are ignored, so equipment and goals are set only on the server.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        Entity entity = event.getEntity();
        
        if (entity.m_6095_() != EntityType.f_20501_) {
            return;
        }

        // The exact type check above guarantees the cast, and subclasses never reach this point.
        Zombie zombie = (Zombie) entity;

        // Zombies loaded from disk keep their saved health and equipment, but goals are not saved,
        // so they only get the special attack goal again.
        if (event.loadedFromDisk()) {
            zombie.f_21345_.m_25352_(1, new ZombieSpecialAttackGoal(zombie));
            return;
        }

        var random = serverLevel.m_213780_();

        // Start at full health
        zombie.m_21153_(zombie.m_21233_());
        
        // Equip random item
        equipRandomItems(zombie, random);

        // Add the special attack goal
        // Priority 1 = higher than melee (typically 2)
        zombie.f_21345_.m_25352_(1, new ZombieSpecialAttackGoal(zombie));
    }
    
    private static void equipRandomItems(Zombie zombie, RandomSource random) {
        // This yields 0 to 3, each with a 1 in 4 chance. A result of 3 takes the default branch.
        int choice = random.m_188503_(4);
        switch (choice) {
            case 0 -> zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42679_));
            case 1 -> zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42613_));
            case 2 -> {
                zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42751_));
                zombie.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42690_));
                // A drop chance of 0 means this main-hand item is never dropped.
                // SpecialZombieLootHandler checks for it to drop a book instead.
                zombie.m_21409_(EquipmentSlot.MAINHAND, 0f);
            }
            default -> {
                // Default case - enchanted sword
                zombie.m_8061_(EquipmentSlot.MAINHAND, createRandomEnchantedDiamondSword(random));
                // Always drop this sword on death
                zombie.m_21409_(EquipmentSlot.MAINHAND, 1.0f);
            }
        }
    }
    
    private static ItemStack createRandomEnchantedDiamondSword(RandomSource random) {
        ItemStack sword = new ItemStack(Items.f_42388_);

        // Sharpness
        // Generate random Sharpness level between SWORD_SHARPNESS_MIN_LEVEL and SWORD_SHARPNESS_MAX_LEVEL (inclusive)
        int sharpnessLevel = SWORD_SHARPNESS_MIN_LEVEL + random.m_188503_(SWORD_SHARPNESS_MAX_LEVEL);
        sword.m_41663_(Enchantments.f_44977_, sharpnessLevel);
        
        // Random remaining durability
        int maxDurability = sword.m_41776_();

        int remainingDur = SWORD_REMAINING_DURABILITY_MIN + random.m_188503_(SWORD_REMAINING_DURABILITY_MAX
                - SWORD_REMAINING_DURABILITY_MIN + 1);
        // Clamped at 0, so a remaining value above the maximum durability gives an undamaged
        // sword.
        int damage = Math.max(0, maxDurability - remainingDur);
        sword.m_41721_(damage);

        return sword;
    }
}
