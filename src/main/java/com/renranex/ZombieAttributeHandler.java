/*
 * Adds three attribute values for EntityType.f_20501_ during EntityAttributeModificationEvent: 40
 * for f_22276_, 70 for f_22277_ and 2 for f_22282_.
 */
package com.renranex;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * bus = MOD is needed because EntityAttributeModificationEvent is posted on the mod event bus; on
 * the default bus this handler would never be called.
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZombieAttributeHandler {
    private static final double MAX_HEALTH = 40.0D;
    private static final double FOLLOW_RANGE = 70.0D;
    private static final double ATTACK_KNOCKBACK = 2.0D;

    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20501_, Attributes.f_22276_, MAX_HEALTH);
        event.add(EntityType.f_20501_, Attributes.f_22277_, FOLLOW_RANGE);
        event.add(EntityType.f_20501_, Attributes.f_22282_, ATTACK_KNOCKBACK);
    }
}
