// Plain stand-in for the game's LookControl: on each tick of its mob, turns the head toward what it
// was told to look at, eye to eye, by at most the limits it was given (degrees per tick).
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Entity lookingAt;
    private float maxYRot;
    private float maxXRot;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        lookingAt = entity;
        this.maxYRot = maxYRot;
        this.maxXRot = maxXRot;
    }

    public void tick() {
        if (lookingAt == null) {
            return;
        }
        Vec3 to = lookingAt.m_146892_().m_82546_(mob.m_146892_());
        float yaw = (float) (Mth.m_14136_(to.f_82481_, to.f_82479_) * (180.0 / Math.PI)) - 90.0F;
        float pitch = (float) -(Mth.m_14136_(to.f_82480_, Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_)) * (180.0 / Math.PI));
        mob.m_5616_(turn(mob.m_6080_(), yaw, maxYRot));
        mob.m_146926_(turn(mob.m_146909_(), pitch, maxXRot));
    }

    private static float turn(float current, float wanted, float max) {
        return current + Math.max(-max, Math.min(max, Mth.m_14177_(wanted - current)));
    }
}
