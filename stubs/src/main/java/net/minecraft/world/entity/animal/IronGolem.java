// Plain stand-in for the game's IronGolem.
package net.minecraft.world.entity.animal;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {
    private static final EntityType<IronGolem> TYPE = new EntityType<>(null, 1.4F, 2.7F, Map.of());

    /**
     * The game's constructor also takes an EntityType.
     */
    public IronGolem(Level level) {
        super(TYPE, level);
    }
}
