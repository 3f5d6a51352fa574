// Plain stand-in for the game's LookControl: records what it was told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity lookingAt;

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        lookingAt = entity;
    }
}
