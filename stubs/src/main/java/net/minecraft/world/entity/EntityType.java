// Plain stand-in for the game's EntityType: size, base attributes and a factory; only the types the mod names.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Creeper> f_20558_ = new EntityType<>(Creeper::new, 0.6F, 1.7F, Map.of());
    public static final EntityType<Skeleton> f_20524_ = new EntityType<>(Skeleton::new, 0.6F, 1.99F, Map.of());
    public static final EntityType<Spider> f_20479_ = new EntityType<>(Spider::new, 1.4F, 0.9F,
            Map.of(Attributes.f_22276_, 16.0, Attributes.f_22279_, 0.3));
    public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new, 0.6F, 1.95F,
            Map.of(Attributes.f_22277_, 35.0, Attributes.f_22279_, 0.23));
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, 0.0F, 0.0F, Map.of());

    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width;
    public final float height;
    public final AttributeSupplier attributes;

    public EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height, Map<Attribute, Double> attributes) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        // Base attributes live on the type here, in one supplier that every entity of the type
        // reads; the game keeps them in a separate registry filled at startup.
        this.attributes = new AttributeSupplier(attributes);
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }
}
