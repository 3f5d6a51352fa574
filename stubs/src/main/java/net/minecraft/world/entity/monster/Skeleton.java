// Plain stand-in for the game's Skeleton: starts with the vanilla bow goal.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
        f_21345_.m_25352_(4, new RangedBowAttackGoal());
    }
}
