/*
 * Makes a Spider that is not m_20159_() and has no target, or one at least 17 blocks away, walk to
 * other spiders and ride them into a tower. While it has no live base, it searches every 11 ticks
 * within 20 blocks of its bounds for the nearest other spider of type EntityType.f_20479_, then
 * follows that spider's m_20202_() chain down to the bottom. Pathing toward that base is also
 * renewed every 11 ticks. Within 2 blocks, it climbs the base's passengers to the top spider and
 * rides it with m_7998_.
 */
package com.renranex;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.phys.AABB;

/**
 * Goal that makes spiders connect with nearest spider on the ground,
 * forms a tower.
 */
public class SpiderMergeGoal extends Goal {

    private static final double PLAYER_AWARENESS_DISTANCE = 17.0;
    private static final double PLAYER_AWARENESS_DISTANCE_SQR = PLAYER_AWARENESS_DISTANCE * PLAYER_AWARENESS_DISTANCE;
    
    private static final double SEARCH_RADIUS = 20.0;
    private static final double MOUNT_DISTANCE = 2.0;
    private static final double MOUNT_DISTANCE_SQR = MOUNT_DISTANCE * MOUNT_DISTANCE;

    private static final int SEARCH_INTERVAL_TICKS = 10;
    private static final int PATH_RECALC_INTERVAL_TICKS = 10;

    private final Spider spider;
    /**
     * Always null or the bottom of a tower from findBaseOfTower; it is cleared after mounting so a
     * new search follows.
     */
    private Spider mergeTargetBase;
    private int searchCooldown;
    private int pathRecalcCooldown;

    public SpiderMergeGoal(Spider spider) {
        this.spider = spider;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Once m_20159_() is true, the goal neither starts nor continues.
        if (spider.m_20159_()) {
            return false;
        }

        return isEligibleToMerge();
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        // Zero cooldowns make the first tick search and set a path immediately.
        this.searchCooldown = 0;
        this.pathRecalcCooldown = 0;
        this.mergeTargetBase = null;
    }

    @Override
    public void m_8041_() {
        spider.m_21573_().m_26573_();
        this.mergeTargetBase = null;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // A dead base is handled like a missing one, and while the search cooldown runs the tick
        // returns before moving or looking.
        if (this.mergeTargetBase == null || !this.mergeTargetBase.m_6084_()) {
            if (this.searchCooldown > 0) {
                this.searchCooldown--;
            } else {
                Spider nearest = findNearestOtherSpider();
                // Aiming at the bottom of the tower rather than the nearest spider lets the spider
                // reach any tower from its ground member.
                this.mergeTargetBase = (nearest == null) ? null : findBaseOfTower(nearest);
                this.searchCooldown = SEARCH_INTERVAL_TICKS;
            }
            if (this.mergeTargetBase == null) {
                return;
            }
        }

        spider.m_21563_().m_24960_(this.mergeTargetBase, 30.0F, 30.0F);

        if (this.pathRecalcCooldown <= 0) {
            spider.m_21573_().m_5624_(this.mergeTargetBase, 1.0);
            this.pathRecalcCooldown = PATH_RECALC_INTERVAL_TICKS;
        } else {
            this.pathRecalcCooldown--;
        }

        // Distance is measured to the base, but the spider mounts the current top, which may have
        // changed since the search.
        if (spider.m_20280_(this.mergeTargetBase) <= MOUNT_DISTANCE_SQR) {
            // Recompute top of target stack to make sure it is free
            Spider currentTopmost = climbToTopmost(this.mergeTargetBase);
            spider.m_7998_(currentTopmost, true);

            this.mergeTargetBase = null;
        }
    }
    
    private boolean isEligibleToMerge() {
        LivingEntity target = spider.m_5448_();
        if (target == null) {
            return true;
        }
        
        // With a target 10 blocks away, 100 < 289 and merging is off; at 17 blocks or more it is
        // on.
        return spider.m_20280_(target) >= PLAYER_AWARENESS_DISTANCE_SQR;
    }
    
    // Finds nearest other spider within search radius that is not an ancestor of this spider.
    private Spider findNearestOtherSpider() {
        // The box grows the bounds by 20 on each side, so its corners reach past 20 blocks; the
        // nearest spider is then chosen by squared distance.
        AABB searchBox = spider.m_20191_().m_82400_(SEARCH_RADIUS);
        List<Spider> candidates = spider.m_9236_().m_6443_(
            Spider.class, searchBox,
            candidate -> {
                // Spiders that have this spider somewhere in their m_20202_() chain are left out,
                // so the spider never mounts a spider stacked above it and forms a loop.
                return candidate.m_6084_() && candidate.m_6095_() == EntityType.f_20479_
                        && candidate != spider
                        && !isAncestorOf(spider, candidate);
            }
        );

        Spider nearest = null;
        // Only a strictly smaller distance replaces the current pick, so the first of several
        // equal candidates is kept.
        double nearestDistanceSqr = Double.MAX_VALUE;
        for (Spider candidate : candidates) {
            double d = spider.m_20280_(candidate);
            if (d < nearestDistanceSqr) {
                nearestDistanceSqr = d;
                nearest = candidate;
            }
        }
        return nearest;
    }

    // Avoids cycles
    private static boolean isAncestorOf(Entity possibleAncestor, Entity candidate) {
        // Walks the chain of m_20202_() results from candidate and returns true if
        // possibleAncestor appears anywhere in it.
        Entity current = candidate.m_20202_();
        while (current != null) {
            if (current == possibleAncestor) {
                return true;
            }
            current = current.m_20202_();
        }
        return false;
    }

    private static Spider findBaseOfTower(Spider anyMember) {
        Spider current = anyMember;
        // Stops at the first entry that is not a Spider, so a spider riding something else counts
        // as the base.
        while (current.m_20202_() instanceof Spider below) {
            current = below;
        }
        return current;
    }

    // Does not check for a free space
    private static Spider climbToTopmost(Spider anchor) {
        Spider current = anchor;
        boolean climbed = true;
        while (climbed) {
            climbed = false;
            // At each level, the first Spider among m_20197_() is taken and other passengers are
            // skipped; the loop ends at a level with no Spider.
            for (Entity passenger : current.m_20197_()) {
                if (passenger instanceof Spider spiderPassenger) {
                    current = spiderPassenger;
                    climbed = true;
                    break;
                }
            }
        }
        return current;
    }
}
