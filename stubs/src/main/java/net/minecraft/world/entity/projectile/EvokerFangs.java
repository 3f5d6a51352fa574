// Plain stand-in for the game's EvokerFangs: counts its warmup down, bites once, then goes 20 ticks later.
// Its fields carry the names the game runs under, and its constructor takes the yaw in radians.
package net.minecraft.world.entity.projectile;

import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
    private static final EntityType<EvokerFangs> TYPE = new EntityType<>(null, 0.5F, 0.8F, Map.of());

    private int warmupDelayTicks;
    private int lifeTicks = 20;
    private boolean f_36917_;
    private final LivingEntity owner;

    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelayTicks, LivingEntity owner) {
        super(TYPE, level);
        this.warmupDelayTicks = warmupDelayTicks;
        this.owner = owner;
        m_7678_(x, y, z, yRot * (180F / (float) Math.PI), 0.0F);
    }

    @Override
    public void m_8119_() {
        if (warmupDelayTicks > 0) {
            warmupDelayTicks--;
        } else if (!f_36917_) {
            for (LivingEntity victim : m_9236_().m_6443_(LivingEntity.class, m_20191_(), entity -> entity != owner)) {
                victim.hurt(new DamageSource(this, owner), 6.0F);
            }
            f_36917_ = true;
        } else if (--lifeTicks <= 0) {
            m_146870_();
        }
    }
}
