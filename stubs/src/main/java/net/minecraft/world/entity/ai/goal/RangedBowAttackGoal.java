// Plain stand-in for the game's RangedBowAttackGoal: inert, it never starts.
package net.minecraft.world.entity.ai.goal;

public class RangedBowAttackGoal extends Goal {
}
