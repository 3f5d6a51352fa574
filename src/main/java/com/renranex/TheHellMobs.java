package com.renranex;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge builds when it loads the mod. It attaches the three registers to the mod event
 * bus; the {@link Mod.EventBusSubscriber} classes are registered by the loader itself.
 */
@Mod("the_hell_mobs")
public class TheHellMobs {
    public TheHellMobs() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
    }
}
