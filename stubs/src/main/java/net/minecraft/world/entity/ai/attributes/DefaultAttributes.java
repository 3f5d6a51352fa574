// Plain stand-in for the game's DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        // Returns the type's own supplier rather than looking it up in a registry.
        return type.attributes;
    }
}
