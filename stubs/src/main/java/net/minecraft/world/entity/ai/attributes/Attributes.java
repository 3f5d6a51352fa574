// Plain stand-in for the game's Attributes: only those the mod reads or sets.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0);
    public static final Attribute f_22277_ = new Attribute(16.0);
    public static final Attribute f_22279_ = new Attribute(0.25);
    public static final Attribute f_22282_ = new Attribute(0.0);
}
