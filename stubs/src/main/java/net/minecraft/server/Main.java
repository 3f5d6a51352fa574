// The stand-in server's start: loads the mod as Forge would and prints what it registered and changed.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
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
    }

    private static void printIds(String kind, IForgeRegistry<?> registry, String modId) {
        registry.getKeys().stream().filter(id -> id.startsWith(modId + ":"))
                .forEach(id -> System.out.println("registered " + kind + " " + id));
    }
}
