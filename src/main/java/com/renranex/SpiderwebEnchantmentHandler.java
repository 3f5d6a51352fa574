package com.renranex;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SpiderwebEnchantmentHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only damage whose m_7639_ is a LivingEntity on the server counts; any other source
        // leaves the target's block alone.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) {
            return;
        }

        if (!(attacker.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        ItemStack weapon = attacker.m_21205_();
        int spiderwebLevel = EnchantmentHelper.m_44831_(weapon).getOrDefault(ModEnchantments.SPIDERWEB.get(), 0);

        // Any level above zero has the same effect, because the level is not used to scale
        // anything.
        if (spiderwebLevel <= 0) {
            return;
        }

        // On every qualifying hit the web goes to the target's m_20183_ position, only where that
        // is empty, so no block is replaced and then lost when the web goes.
        BlockPos targetFeetPos = event.getEntity().m_20183_();
        if (!serverLevel.m_46859_(targetFeetPos)) {
            return;
        }
        serverLevel.m_46597_(targetFeetPos, ModBlocks.SPECIAL_COBWEB.get().m_49966_());
    }
}
