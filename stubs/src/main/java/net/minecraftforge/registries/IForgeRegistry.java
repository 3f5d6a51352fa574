// Plain stand-in for Forge's IForgeRegistry: entries by their "namespace:path" id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

public interface IForgeRegistry<T> {
    void register(String id, T value);

    T getValue(String id);

    String getKey(T value);

    Collection<T> getValues();

    Set<String> getKeys();
}
