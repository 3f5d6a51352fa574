// Plain stand-in for the game's SoundEvent: a sound by the name the mod uses.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
