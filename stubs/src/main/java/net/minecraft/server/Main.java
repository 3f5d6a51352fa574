// The stand-in server's start: loads the mod as Forge would, prints what it registered and changed,
// then plays a short scene in a flat level and prints what came out of it.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
    /**
     * Unlike the game's server entry point, which starts a dedicated server, this one loads the
     * mod, prints its registry entries and some base attribute values, then runs a scripted
     * 200-tick scene.
     */
    public static void main(String[] args) {
        String modId = ModLoader.load();
        System.out.println("Loaded mod " + modId);
        printIds("block", ForgeRegistries.BLOCKS, modId);
        printIds("item", ForgeRegistries.ITEMS, modId);
        printIds("enchantment", ForgeRegistries.ENCHANTMENTS, modId);
        System.out.println("spider movement speed " + EntityType.f_20479_.attributes.m_22253_(Attributes.f_22279_));
        System.out.println("zombie max health " + EntityType.f_20501_.attributes.m_22253_(Attributes.f_22276_)
                + ", follow range " + EntityType.f_20501_.attributes.m_22253_(Attributes.f_22277_)
                + ", attack knockback " + EntityType.f_20501_.attributes.m_22253_(Attributes.f_22282_));
        System.out.println("creeper follow range " + EntityType.f_20558_.attributes.m_22253_(Attributes.f_22277_));
        playScene(modId);
    }

    private static void printIds(String kind, IForgeRegistry<?> registry, String modId) {
        registry.getKeys().stream().filter(id -> id.startsWith(modId + ":"))
                .forEach(id -> System.out.println("registered " + kind + " " + id));
    }

    private static <T extends Entity> T place(ServerLevel level, T entity, double x, double z) {
        entity.m_6034_(x, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    private static void playScene(String modId) {
        System.out.println("Scene: a flat server level with a survival player at (0, 0, 0), spiders, a creeper, a skeleton and a zombie");
        ServerLevel level = new ServerLevel();
        Block cobweb = ForgeRegistries.BLOCKS.getValue(modId + ":specialcobweb");
        ServerPlayer player = place(level, new ServerPlayer(level, GameType.SURVIVAL), 0, 0);
        Spider biter = place(level, EntityType.f_20479_.m_20615_(level), 2, 0);
        for (int i = 0; i < 4; i++) {
            place(level, EntityType.f_20479_.m_20615_(level), 40 + i, 0);
        }
        Creeper creeper = place(level, EntityType.f_20558_.m_20615_(level), 0, -18);
        Skeleton skeleton = place(level, EntityType.f_20524_.m_20615_(level), 6, -8);
        skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new BowItem(new Item.Properties())));
        Zombie zombie = place(level, EntityType.f_20501_.m_20615_(level), 12, 0);
        System.out.println("the zombie spawns with " + zombie.getHealth() + " health holding " + ForgeRegistries.ITEMS.getKey(zombie.m_21205_().m_41720_())
                + (zombie.m_21205_().enchantments.isEmpty() ? "" : " enchanted " + zombie.m_21205_().enchantments.values() + ", damage " + zombie.m_21205_().damage)
                + (zombie.equipment.containsKey(EquipmentSlot.OFFHAND)
                        ? " and " + ForgeRegistries.ITEMS.getKey(zombie.equipment.get(EquipmentSlot.OFFHAND).m_41720_()) + " in its off hand" : ""));

        for (int tick = 1; tick <= 200; tick++) {
            if (tick % 50 == 0 && biter.m_6084_()) {
                player.hurt(new DamageSource(biter, biter), 1);
                boolean webbed = level.m_8055_(player.m_20183_()).m_60713_(cobweb);
                System.out.println("tick " + tick + ": a spider bites the player" + (webbed ? ", a special cobweb at its feet" : ", no web"));
            }
            List<Entity> before = List.copyOf(level.entities);
            int explosions = level.explosions.size();
            level.tick();
            printNew(tick, level, before);
            level.explosions.subList(explosions, level.explosions.size()).forEach(explosion -> System.out.println(
                    "  an explosion of power " + explosion.power() + " at " + new Vec3(explosion.x(), explosion.y(), explosion.z())));
            if (creeper.f_19812_ && !creeper.m_20096_()) {
                System.out.println("  the creeper leaps with velocity " + creeper.motion + "; the scene lands it by the player");
                creeper.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                creeper.m_6853_(true);
            }
        }
        level.entities.stream().filter(entity -> entity instanceof Spider && entity.m_20160_() && !entity.m_20159_())
                .forEach(base -> System.out.println("a tower of " + towerHeight(base) + " spiders stands at " + base.m_20182_()));
        System.out.println("the player has " + player.getHealth() + " health and " + player.effects.size() + " effects");

        if (biter.m_6084_()) {
            List<Entity> before = List.copyOf(level.entities);
            biter.hurt(new DamageSource(player, player), 100);
            System.out.println("the biting spider is killed: " + (biter.m_6084_() ? "it revives at full health" : "it dies"));
            printNew(201, level, before);
        }
    }

    private static void printNew(int tick, ServerLevel level, List<Entity> before) {
        level.entities.stream().filter(entity -> !before.contains(entity)).forEach(entity -> System.out.println("tick " + tick + ": new "
                + (entity instanceof ItemEntity drop ? "item " + ForgeRegistries.ITEMS.getKey(drop.item.m_41720_()) : entity.getClass().getSimpleName())
                + " at " + entity.m_20182_() + (entity.motion == Vec3.ZERO ? "" : " moving " + entity.motion)));
    }

    private static int towerHeight(Entity base) {
        return base.m_20160_() ? 1 + towerHeight(base.m_20197_().get(0)) : 1;
    }
}
