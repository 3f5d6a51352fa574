package com.renranex;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** J1: loading the mod registers its content and puts each subscriber on its bus. */
class ModLoadingTest {
    @Test
    void loadingRegistersTheContentAndPutsEachSubscriberOnItsBus() {
        assertThrows(NullPointerException.class, ModEnchantments.SPIDERWEB::get);

        ModLoader.load();

        var block = ForgeRegistries.BLOCKS.getValue("the_hell_mobs:specialcobweb");
        assertInstanceOf(SpecialCobwebBlock.class, block);
        assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue("the_hell_mobs:specialcobweb")).block);
        assertSame(ModItems.ENCHANTED_STRING.get(), ForgeRegistries.ITEMS.getValue("the_hell_mobs:enchanted_string"));
        assertSame(ModEnchantments.SPIDERWEB.get(), ForgeRegistries.ENCHANTMENTS.getValue("the_hell_mobs:spiderweb"));
        // The attribute handlers listen on the MOD bus only: on the FORGE bus the spider speed would double again.
        MinecraftForge.EVENT_BUS.post(new EntityAttributeModificationEvent());
        assertEquals(0.6, EntityType.f_20479_.attributes.m_22253_(Attributes.f_22279_), 1e-9);
        ModLoader.load();
        assertEquals(0.6, EntityType.f_20479_.attributes.m_22253_(Attributes.f_22279_), 1e-9);
    }
}
