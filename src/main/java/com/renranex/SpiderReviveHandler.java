/*
 * Gives a dying spider (or any Spider subclass) on a server level a 30-in-100 chance to cheat
 * death. On a revive, the death event is cancelled and the spider's health is set to its m_21233_
 * value. Particles and a sound are played at the spider, and one fresh entity of the same type is
 * spawned beside it. The roll and the clone's offset both use the dying spider's own random
 * source.
 */
package com.renranex;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SpiderReviveHandler {
    /**
     * With a roll from 0 to 99, values 0–69 let the death go ahead and 70–99 revive, 30 values out
     * of 100.
     */
    private static final int NORMAL_DEATH_PERCENT = 70;
    private static final int SPLIT_TWO_PERCENT = 30;
    private static final int PARTICLE_COUNT = 30;
    private static final double PARTICLE_SPREAD = 0.5D;
    private static final double PARTICLE_SPEED = 0.3D;
    private static final double CLONE_OFFSET = 0.5D;

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Spider spider)) {
            return;
        }

        // The particle and spawn helpers both take a ServerLevel, so nothing happens on other
        // levels.
        if (!(spider.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        RandomSource random = spider.m_217043_();
        int roll = random.m_188503_(100);

        if (roll < NORMAL_DEATH_PERCENT) {
            return;
        }

        // Checked only when assertions are enabled. Here the roll is already 70 or more.
        assert roll < 100 : "確率の合計が100%になっていません";

        // Revive with full health and leave a clone behind.
        event.setCanceled(true);
        spider.m_21153_(spider.m_21233_());
        spawnTotemParticles(serverLevel, spider);
        spider.m_5496_(SoundEvents.f_12513_, 1.0F, 1.0F);
        // Exactly one clone per revive; spawnClones calls spawnClone count times, so a count of 0
        // would spawn none.
        spawnClones(serverLevel, spider, 1);
    }

    private static void spawnTotemParticles(ServerLevel serverLevel, Spider spider) {
        ParticleOptions particle = ParticleTypes.f_123767_;
        double centerX = spider.m_20185_();
        // Centres the burst at mid-height, so a body 0.9 tall puts it 0.45 above m_20186_.
        double centerY = spider.m_20186_() + (spider.m_20206_() * 0.5D);
        double centerZ = spider.m_20189_();

        // 30 particles with a spread of 0.5 on each axis and a speed of 0.3.
        serverLevel.m_8767_(particle, centerX, centerY, centerZ, PARTICLE_COUNT, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPEED);
    }

    private static void spawnClones(ServerLevel serverLevel, Spider originalSpider, int count) {
        for (int i = 0; i < count; i++) {
            spawnClone(serverLevel, originalSpider);
        }
    }

    private static void spawnClone(ServerLevel serverLevel, Spider originalSpider) {
        // The clone is of the revived spider's own type, so a cave spider leaves a cave spider.
        Spider clone = (Spider) originalSpider.m_6095_().m_20615_(serverLevel);
        // If m_20615_ yields null, no clone appears and the revive still stands.
        if (clone == null) {
            return;
        }

        RandomSource random = originalSpider.m_217043_();
        // Each offset is centred on zero and scaled by CLONE_OFFSET: a draw of 0.8 gives (0.3) × 2
        // × 0.5 = 0.3.
        double offsetX = (random.m_188500_() - 0.5D) * 2.0D * CLONE_OFFSET;
        double offsetZ = (random.m_188500_() - 0.5D) * 2.0D * CLONE_OFFSET;

        clone.m_7678_(originalSpider.m_20185_() + offsetX, originalSpider.m_20186_(), originalSpider.m_20189_() + offsetZ, originalSpider.m_146908_(), 0.0F);
        // Health is set after m_6518_, so the clone starts at its m_21233_ value whatever m_6518_
        // changed.
        clone.m_6518_(serverLevel, serverLevel.m_6436_(originalSpider.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        clone.m_21153_(clone.m_21233_());
        // The clone is added to the level only after its position, m_6518_ and health are set.
        serverLevel.m_7967_(clone);
    }
}
