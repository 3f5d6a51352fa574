// Plain stand-in for the game's GameRules: only mob griefing, on.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Object f_46132_ = new Object();

    private final Map<Object, Boolean> values = new HashMap<>(Map.of(f_46132_, true));

    public boolean m_46207_(Object key) {
        return values.get(key);
    }
}
