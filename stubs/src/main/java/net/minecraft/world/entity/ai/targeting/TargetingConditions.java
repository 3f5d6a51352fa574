// Plain stand-in for the game's TargetingConditions: only the range is kept.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
    public double range;

    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26893_() {
        return this;
    }
}
