// Plain stand-in for the game's ParticleTypes: only the type the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123767_ = new ParticleOptions("f_123767_");
}
