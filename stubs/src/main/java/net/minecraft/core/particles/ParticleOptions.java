// Plain stand-in for the game's ParticleOptions: a particle type by the name the mod uses.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
