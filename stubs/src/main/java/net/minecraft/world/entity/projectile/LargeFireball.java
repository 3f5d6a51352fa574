// Plain stand-in for the game's LargeFireball: its shooter, the direction it was sent and its power.
package net.minecraft.world.entity.projectile;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Entity {
    private static final EntityType<LargeFireball> TYPE = new EntityType<>(null, 1.0F, 1.0F, Map.of());

    public final LivingEntity owner;
    public final Vec3 direction;
    public final int explosionPower;

    /**
     * Unlike the game's, the fireball is not placed at its owner, and the direction is stored as
     * given.
     */
    public LargeFireball(Level level, LivingEntity owner, double dx, double dy, double dz, int explosionPower) {
        super(TYPE, level);
        this.owner = owner;
        this.direction = new Vec3(dx, dy, dz);
        this.explosionPower = explosionPower;
    }
}
