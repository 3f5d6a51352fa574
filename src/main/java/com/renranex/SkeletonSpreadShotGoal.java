/*
 * Runs a skeleton's ranged attack while it has a target whose m_6084_() is true and a bow. Each
 * tick it looks at the target; on cooldown ticks it picks movement by squared distance: approach
 * beyond 15 blocks, retreat inside 7, stand still between. Firing keeps calling m_6672_ until
 * m_21252_() reaches 20, then fires three arrows 10 degrees apart in yaw. The only state kept
 * between ticks is the path cooldown; m_8056_ zeroes it and m_8041_ undoes the navigation, item
 * use and m_21561_ flag.
 */
package com.renranex;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.level.Level;

/**
 * Advanced skeleton AI - spread shot with mobility.
 * Fires three arrows in a fan pattern after charging the bow.
 * Maintains distance and can retreat.
 */
public class SkeletonSpreadShotGoal extends Goal {

    /**
     * The volley fires on the first tick that m_21252_() is at least this value.
     */
    private static final int CHARGE_DURATION_TICKS = 20;
    private static final float SPREAD_ANGLE_DEGREES = 10.0f;
    private static final float ARROW_VELOCITY = 1.6f;
    private static final float ARROW_INACCURACY = 0.0f;

    private static final double APPROACH_DISTANCE = 15.0;
    /**
     * Squared thresholds compare directly with m_20280_ results: 15 gives 225 and 7 gives 49.
     */
    private static final double APPROACH_DISTANCE_SQR = APPROACH_DISTANCE * APPROACH_DISTANCE;
    private static final double RETREAT_DISTANCE = 7.0;
    private static final double RETREAT_DISTANCE_SQR = RETREAT_DISTANCE * RETREAT_DISTANCE;

    /**
     * The cooldown is set to 10 and counted down to 0 before the next check, so movement is
     * re-chosen every 11 ticks.
     */
    private static final int PATH_RECALC_INTERVAL_TICKS = 10;

    private final Skeleton skeleton;
    private int pathRecalcCooldown;

    public SkeletonSpreadShotGoal(Skeleton skeleton) {
        this.skeleton = skeleton;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = skeleton.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        
        // Both this bow check and the live-target check above must pass for the goal to run.
        return skeleton.m_21093_(item -> item.m_41720_() instanceof BowItem);
    }

    @Override
    public boolean m_8045_() {
        // Continuing uses the same test, so the goal stops as soon as the target or the bow check
        // fails.
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        // Zero makes the first m_8037_ call choose movement immediately.
        this.pathRecalcCooldown = 0;
        this.skeleton.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        // Reverses m_8056_: stops the path, calls m_5810_ and sets m_21561_ back to false.
        this.skeleton.m_21573_().m_26573_();
        this.skeleton.m_5810_();
        this.skeleton.m_21561_(false);
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = skeleton.m_5448_();
        if (target == null) {
            return;
        }

        skeleton.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Movement logic with retreat
        if (this.pathRecalcCooldown <= 0) {
            double distanceSqr = skeleton.m_20280_(target);
            
            // Example: at 20 blocks, 400 > 225 approaches; at 5 blocks, 25 < 49 retreats; at 10
            // blocks, 100 lies between and the skeleton stops.
            if (distanceSqr > APPROACH_DISTANCE_SQR) {
                // Too far - approach
                skeleton.m_21573_().m_5624_(target, 1.0);
            } else if (distanceSqr < RETREAT_DISTANCE_SQR) {
                // Too close - retreat
                retreatFrom(target);
            } else {
                // Otherwise, stay at current position and shoot
                skeleton.m_21573_().m_26573_();
            }
            
            this.pathRecalcCooldown = PATH_RECALC_INTERVAL_TICKS;
        } else {
            this.pathRecalcCooldown--;
        }

        // Firing logic
        if (!skeleton.m_6117_()) {
            skeleton.m_6672_(InteractionHand.MAIN_HAND);
        } else if (skeleton.m_21252_() >= CHARGE_DURATION_TICKS) {
            skeleton.m_5810_();
            fireSpreadShot();
        }
    }

    private void fireSpreadShot() {
        // The aim comes from the skeleton's own m_6080_() and m_146909_() rather than a vector to
        // the target, so it relies on the look control set earlier in the tick.
        float aimYaw = skeleton.m_6080_();
        float aimPitch = skeleton.m_146909_();

        // With a base yaw of 90, the arrows go at 90, 80 and 100 degrees, all at the same pitch.
        fireOneArrow(aimYaw, aimPitch);
        fireOneArrow(aimYaw - SPREAD_ANGLE_DEGREES, aimPitch);
        fireOneArrow(aimYaw + SPREAD_ANGLE_DEGREES, aimPitch);

        skeleton.m_5496_(SoundEvents.f_12382_, 1.0f,
            1.0f / (skeleton.m_217043_().m_188501_() * 0.4f + 0.8f));
    }

    private void fireOneArrow(float yawDegrees, float pitchDegrees) {
        Level level = skeleton.m_9236_();
        Arrow arrow = new Arrow(level, skeleton);

        float yawRad = yawDegrees * ((float) Math.PI / 180F);
        float pitchRad = pitchDegrees * ((float) Math.PI / 180F);
        // The direction is built from the angles in radians with Mth.m_14031_ and Mth.m_14089_;
        // the Y component depends only on pitch.
        double dirX = -Mth.m_14031_(yawRad) * Mth.m_14089_(pitchRad);
        double dirY = -Mth.m_14031_(pitchRad);
        double dirZ = Mth.m_14089_(yawRad) * Mth.m_14089_(pitchRad);

        arrow.m_6686_(dirX, dirY, dirZ, ARROW_VELOCITY, ARROW_INACCURACY);
        level.m_7967_(arrow);
    }
    
    private void retreatFrom(LivingEntity target) {
        // Move directly away from target
        double dx = skeleton.m_20185_() - target.m_20185_();
        double dz = skeleton.m_20189_() - target.m_20189_();
        
        // Normalize the direction
        double length = Math.sqrt(dx * dx + dz * dz);
        // Below 0.0001 the division would be by almost zero, so +X is used and the point becomes 7
        // blocks along X from the target.
        if (length < 0.0001) {
            // If directly on top of target, pick a fixed direction
            dx = 1.0;
            dz = 0.0;
            length = 1.0;
        }
        
        // Calculate retreat position
        // The point lies RETREAT_DISTANCE from the target on the skeleton's side. For example, a
        // skeleton 3 blocks east of the target heads to a point 7 blocks east of it.
        double retreatX = target.m_20185_() + (dx / length) * RETREAT_DISTANCE;
        double retreatZ = target.m_20189_() + (dz / length) * RETREAT_DISTANCE;
        
        // Only X and Z come from the retreat vector; Y is the skeleton's current m_20186_().
        skeleton.m_21573_().m_26519_(retreatX, skeleton.m_20186_(), retreatZ, 1.0);
    }
}
