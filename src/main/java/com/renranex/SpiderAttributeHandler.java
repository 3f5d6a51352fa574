/*
 * On the mod event bus, sets the base value of attribute f_22279_ for EntityType.f_20479_ to its
 * default value multiplied by MOVEMENT_SPEED_MULTIPLIER.
 */
package com.renranex;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Modifies the spider's base movement speed.
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpiderAttributeHandler {

    /**
     * Applied as a multiplier, so a default base of 0.25 would become 0.5.
     */
    private static final double MOVEMENT_SPEED_MULTIPLIER = 2;
    
    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        // The base is read from the default supplier each time, so the result follows that default
        // rather than a fixed number.
        AttributeSupplier vanillaSpiderAttributes = DefaultAttributes.m_22297_(EntityType.f_20479_);
        double vanillaBaseSpeed = vanillaSpiderAttributes.m_22253_(Attributes.f_22279_);
        
        event.add(EntityType.f_20479_, Attributes.f_22279_, vanillaBaseSpeed*MOVEMENT_SPEED_MULTIPLIER);
    }
}
