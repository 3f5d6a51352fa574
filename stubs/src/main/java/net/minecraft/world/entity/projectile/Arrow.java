// Plain stand-in for the game's Arrow: shooting sets its motion, nothing moves it.
package net.minecraft.world.entity.projectile;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Entity {
    private static final EntityType<Arrow> TYPE = new EntityType<>(null, 0.5F, 0.5F, Map.of());

    public final LivingEntity owner;

    public Arrow(Level level, LivingEntity shooter) {
        super(TYPE, level);
        this.owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    /**
     * inaccuracy is ignored; the game's arrow adds random spread to the direction.
     */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).m_82541_();
        m_20256_(new Vec3(direction.f_82479_ * speed, direction.f_82480_ * speed, direction.f_82481_ * speed));
    }
}
