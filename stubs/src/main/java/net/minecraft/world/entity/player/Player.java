// Plain stand-in for the game's Player.
package net.minecraft.world.entity.player;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType<>(null, 0.6F, 1.8F, Map.of());

    /**
     * Unlike the game's, this takes no position, yaw or profile.
     */
    public Player(Level level) {
        super(TYPE, level);
    }
}
