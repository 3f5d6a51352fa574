// Plain stand-in for the game's NearestAttackableTargetGoal: targets the nearest entity of its class within its conditions' range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    protected TargetingConditions f_26051_;

    /**
     * mustSee is ignored here; the game's goal uses it to require line of sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(mob.m_6095_().attributes.m_22253_(Attributes.f_22277_));
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        double range = f_26051_.range;
        T nearest = null;
        for (T candidate : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
                entity -> entity != mob && entity.m_6084_() && mob.m_20280_(entity) <= range * range)) {
            if (nearest == null || mob.m_20280_(candidate) < mob.m_20280_(nearest)) {
                nearest = candidate;
            }
        }
        if (nearest != null) {
            // The game's goal sets the target when it starts, not here.
            mob.setTarget(nearest);
        }
        return nearest != null;
    }
}
