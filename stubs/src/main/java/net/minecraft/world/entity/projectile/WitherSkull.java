// Plain stand-in for the game's WitherSkull: its shooter and the direction it was sent.
package net.minecraft.world.entity.projectile;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends Entity {
    private static final EntityType<WitherSkull> TYPE = new EntityType<>(null, 0.3125F, 0.3125F, Map.of());

    public final LivingEntity owner;
    public final Vec3 direction;

    /**
     * Unlike the game's, the skull is not placed at its owner, and the direction is stored as
     * given.
     */
    public WitherSkull(Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(TYPE, level);
        this.owner = owner;
        this.direction = new Vec3(dx, dy, dz);
    }
}
