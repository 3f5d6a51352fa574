// Plain stand-in for the game's Creeper: its vanilla goals and its private explosion, found by name.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int explosionRadius = 3;
    public boolean powered;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        f_21345_.m_25352_(2, new SwellGoal());
        f_21345_.m_25352_(4, new MeleeAttackGoal());
    }

    public boolean m_7090_() {
        return powered;
    }

    /**
     * Unlike the game's, this explodes on the client too and leaves no lingering effect cloud.
     */
    private void explodeCreeper() {
        float power = explosionRadius * (powered ? 2.0F : 1.0F);
        m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), power, Level.ExplosionInteraction.MOB);
        m_146870_();
    }
}
