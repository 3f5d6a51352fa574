// Plain stand-in for the game's Villager.
package net.minecraft.world.entity.npc;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    private static final EntityType<Villager> TYPE = new EntityType<>(null, 0.6F, 1.95F, Map.of());

    /**
     * The game's constructor also takes an EntityType.
     */
    public Villager(Level level) {
        super(TYPE, level);
    }
}
