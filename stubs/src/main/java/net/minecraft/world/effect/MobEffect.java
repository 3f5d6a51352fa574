// Plain stand-in for the game's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
}
