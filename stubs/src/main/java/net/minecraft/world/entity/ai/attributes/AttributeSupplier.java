// Plain stand-in for the game's AttributeSupplier: a type's base attribute values.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    public AttributeSupplier(Map<Attribute, Double> values) {
        this.values = new HashMap<>(values);
    }

    public double m_22253_(Attribute attribute) {
        // An attribute the type does not set yields the attribute's default here, where the game
        // throws.
        return values.getOrDefault(attribute, attribute.defaultValue);
    }

    public void set(Attribute attribute, double value) {
        values.put(attribute, value);
    }
}
