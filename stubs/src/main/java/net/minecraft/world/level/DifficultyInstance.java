// Plain stand-in for the game's DifficultyInstance.
package net.minecraft.world.level;

public class DifficultyInstance {
}
