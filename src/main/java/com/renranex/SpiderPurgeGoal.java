/*
 * Removes every entity riding a spider, and every entity riding those, once the spider has riders
 * and a villager, an iron golem, or a survival or adventure server player is within 3 blocks. Each
 * tick, m_8037_ first checks m_20160_. It then runs the nearby-entity search and, on a hit, the
 * recursive dismount. The goal keeps no state between ticks other than the spider, and it passes
 * an empty flag set to m_7021_.
 */
package com.renranex;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;

public class SpiderPurgeGoal extends Goal {
    private static final double PURGE_DISTANCE = 3.0;
    /**
     * Squared once so the distance test below can compare against m_20280_ directly: 3.0 becomes
     * 9.0.
     */
    private static final double PURGE_DISTANCE_SQR = PURGE_DISTANCE * PURGE_DISTANCE;

    private final Spider spider;

    public SpiderPurgeGoal(Spider spider) {
        this.spider = spider;
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (!this.spider.m_20160_()) {
            return;
        }

        if (!this.isRelevantTargetWithinPurgeDistance()) {
            return;
        }

        purgeAllRiders(this.spider);
    }

    private boolean isRelevantTargetWithinPurgeDistance() {
        // The box is the spider's m_20191_ grown by 3 on every side, so its corners hold entities
        // farther than 3 blocks away; the loop below rechecks the real distance.
        AABB searchBox = this.spider.m_20191_().m_82400_(PURGE_DISTANCE);
        List<LivingEntity> candidates = this.spider.m_9236_().m_6443_(LivingEntity.class, searchBox, SpiderPurgeGoal::isRelevantTargetType);

        for (LivingEntity candidate : candidates) {
            // Returns on the first candidate in range, so the order of the list does not matter.
            if (this.spider.m_20280_(candidate) <= PURGE_DISTANCE_SQR) {
                return true;
            }
        }

        return false;
    }

    private static boolean isRelevantTargetType(LivingEntity entity) {
        if (entity instanceof Villager) {
            return true;
        }

        if (entity instanceof IronGolem) {
            return true;
        }

        if (entity instanceof Player player) {
            // A Player that is not a ServerPlayer falls through to false, so only server-side
            // players can trigger the purge.
            if (player instanceof ServerPlayer serverPlayer) {
                GameType gameMode = serverPlayer.f_8941_.m_9290_();
                // Any other GameType, such as creative or spectator, does not count.
                return gameMode == GameType.SURVIVAL || gameMode == GameType.ADVENTURE;
            }

            return false;
        }

        return false;
    }

    // Dismounts the whole stack, deepest riders first.
    private static void purgeAllRiders(Entity mob) {
        // The loop runs over a copy, so it is unaffected if the calls below change what m_20197_
        // returns.
        List<Entity> passengers = new ArrayList<>(mob.m_20197_());
        for (Entity passenger : passengers) {
            purgeAllRiders(passenger);
            passenger.m_8127_();
        }
    }
}
