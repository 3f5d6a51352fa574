// Plain stand-in for the game's MeleeAttackGoal: inert, it never starts.
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal extends Goal {
}
