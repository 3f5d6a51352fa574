// Plain stand-in for the game's Mob: a tick runs the target selector, then the goal selector, then the look control.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;
    public boolean aggressive;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** The game's spawn setup; the stand-in has none to do. */
    public Object m_6518_(Level level, DifficultyInstance difficulty, MobSpawnType reason, Object spawnData, Object tag) {
        return spawnData;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Both selectors are evaluated in full on every tick, with no navigation, move or jump
        // control step. The game re-evaluates goals only on alternate ticks and just ticks the
        // running ones in between.
        f_21346_.tick();
        f_21345_.tick();
        lookControl.tick();
    }
}
