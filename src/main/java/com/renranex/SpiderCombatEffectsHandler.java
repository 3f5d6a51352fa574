package com.renranex;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * When a spider damages an entity, there's a chance it places a special cobweb block.
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SpiderCombatEffectsHandler {

    /**
     * A web is placed when a random float is below 0.5, so on about half of the hits.
     */
    private static final float COBWEB_PLACEMENT_CHANCE = 0.5f;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Check if the attacker is a spider
        if (!(event.getSource().m_7639_() instanceof Spider spiderSource)) {
            return;
        }

        // Ensure we're on the server side for world modifications
        if (!(spiderSource.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        
        RandomSource random = spiderSource.m_217043_();
        
        if (random.m_188501_() >= COBWEB_PLACEMENT_CHANCE) {
            return;
        }
        // Only an empty spot at the hurt entity's feet gets a web, so no block is replaced and then
        // lost when the web goes. Because this is a server-side placement, the web's lifespan tick
        // gets scheduled.
        BlockPos targetFeetPos = event.getEntity().m_20183_();
        if (!level.m_46859_(targetFeetPos)) {
            return;
        }
        level.m_46597_(targetFeetPos, ModBlocks.SPECIAL_COBWEB.get().m_49966_());
    }
}
