// Plain stand-in for the game's LivingEntity: health, equipment, effects and item use; hurting and dying post Forge's events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private float health;
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** Equipment drops when a roll is below its chance; slots with none set use the game's 0.085. */
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private boolean usingItem;
    private int useItemTicks;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        // Reads the type's shared base value, so none of the game's per-entity attribute modifiers
        // apply.
        return (float) m_6095_().attributes.m_22253_(Attributes.f_22276_);
    }

    /** Lowers health unless a LivingHurtEvent listener cancels; at 0 the entity dies. */
    public boolean hurt(DamageSource source, float amount) {
        // No invulnerability window, armor or other reduction applies. The event carries no
        // amount, so listeners can cancel the damage but cannot change it as Forge's event allows.
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) {
            return false;
        }
        m_21153_(health - amount);
        if (health <= 0) {
            die();
        }
        return true;
    }

    private void die() {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            return;
        }
        List<ItemEntity> drops = new ArrayList<>();
        // Only equipment can drop here, with one roll per filled slot; there is no loot table and
        // no experience.
        equipment.forEach((slot, stack) -> {
            if (m_217043_().m_188501_() < dropChances.getOrDefault(slot, 0.085F)) {
                drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
            }
        });
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) {
            drops.forEach(m_9236_()::m_7967_);
        }
        m_146870_();
    }

    public ItemStack m_21205_() {
        return equipment.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean m_21093_(Predicate<ItemStack> predicate) {
        return predicate.test(m_21205_())
                || predicate.test(equipment.getOrDefault(EquipmentSlot.OFFHAND, ItemStack.EMPTY));
    }

    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }

    public boolean m_6117_() {
        return usingItem;
    }

    public void m_6672_(InteractionHand hand) {
        usingItem = true;
        useItemTicks = 0;
    }

    public void m_5810_() {
        usingItem = false;
        useItemTicks = 0;
    }

    public int m_21252_() {
        return useItemTicks;
    }

    @Override
    public void m_8119_() {
        if (usingItem) {
            useItemTicks++;
        }
    }
}
