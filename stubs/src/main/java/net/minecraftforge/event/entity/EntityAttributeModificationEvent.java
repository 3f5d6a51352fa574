// Plain stand-in for Forge's EntityAttributeModificationEvent: each value becomes the type's base attribute.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        type.attributes.set(attribute, value);
    }
}
