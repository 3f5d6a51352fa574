// Plain stand-in for the game's SoundEvents: only the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11865_ = new SoundEvent("f_11865_");
    public static final SoundEvent f_12382_ = new SoundEvent("f_12382_");
    public static final SoundEvent f_12513_ = new SoundEvent("f_12513_");
}
