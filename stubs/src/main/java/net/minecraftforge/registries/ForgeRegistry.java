// Plain stand-in for Forge's ForgeRegistry: entries kept in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Ids are plain strings here, while Forge's registry keys are ResourceLocation objects.
 */
public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    @Override
    public void register(String id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
    }

    @Override
    public T getValue(String id) {
        return entries.get(id);
    }

    @Override
    public String getKey(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Collection<T> getValues() {
        return entries.values();
    }

    @Override
    public Set<String> getKeys() {
        return entries.keySet();
    }
}
