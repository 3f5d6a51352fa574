// Plain stand-in for the game's SwellGoal: inert, it never starts.
package net.minecraft.world.entity.ai.goal;

public class SwellGoal extends Goal {
}
