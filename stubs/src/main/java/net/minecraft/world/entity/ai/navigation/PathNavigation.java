// Plain stand-in for the game's PathNavigation: records where it was sent, finds no path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    /** Where the mob was last sent, null once stopped. */
    public Vec3 target;

    public void m_26573_() {
        target = null;
    }

    public boolean m_5624_(Entity entity, double speed) {
        target = entity.m_20182_();
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        return true;
    }
}
