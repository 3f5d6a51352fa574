/*
 * Checks the skeleton's spread shot. A skeleton of the plain type gets a spread-shot goal at
 * priority 4 in place of the bow attack goal. With a bow it moves toward a distant target or away
 * from a close one, and on the twenty-first tick it fires three arrows fanned around the line to
 * its target, with a sound. A skeleton without a bow never shoots or moves, and another entity
 * type built on the same class keeps the usual bow goal.
 */
package com.renranex;

import static com.renranex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J14: the skeleton's spread shot. */
class SkeletonTest {
    @BeforeAll
    static void loadMod() {
        ModLoader.load();
    }

    /**
     * Spawns a skeleton with a bow in its main hand and sets its target, since the goal does
     * nothing without a bow.
     */
    private static Skeleton archer(ServerLevel level, Player target, double x, double z) {
        Skeleton skeleton = spawn(level, EntityType.f_20524_, x, z);
        skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new BowItem(new Item.Properties())));
        skeleton.setTarget(target);
        return skeleton;
    }

    private static long arrowsIn(ServerLevel level) {
        return level.entities.stream().filter(Arrow.class::isInstance).count();
    }

    @Test
    void skeletonWithABowClosesInBacksOffAndFiresThreeArrowsInAFan() {
        ServerLevel level = new ServerLevel();
        Player player = add(level, new Player(level), 0, 0);
        // At (18, 6) the skeleton is about 19 blocks from the player, far enough that it closes
        // in: after twenty ticks its path target is the player's position.
        Skeleton skeleton = archer(level, player, 18, 6);
        assertTrue(skeleton.f_21345_.entries.stream().anyMatch(entry -> entry.priority() == 4
                && entry.goal() instanceof SkeletonSpreadShotGoal));
        assertTrue(skeleton.f_21345_.entries.stream().noneMatch(entry -> entry.goal() instanceof RangedBowAttackGoal));

        for (int tick = 0; tick < 20; tick++) {
            level.tick();
        }
        assertEquals(player.m_20182_().toString(), skeleton.m_21573_().target.toString());
        // No arrow is fired during the first twenty ticks.
        assertEquals(0, arrowsIn(level));
        level.tick();
        double[][] motions = level.entities.stream().filter(Arrow.class::isInstance)
                .map(arrow -> new double[] {arrow.motion.f_82479_, arrow.motion.f_82480_, arrow.motion.f_82481_}).toArray(double[][]::new);
        assertEquals(3, motions.length);
        // The head has turned to the player, off the line through it: the fan points at it.
        assertArrayEquals(new double[] {-1.5179, -0.0136, -0.5060}, motions[0], 1e-4);
        assertArrayEquals(new double[] {-1.5827, -0.0136, -0.2347}, motions[1], 1e-4);
        assertArrayEquals(new double[] {-1.4069, -0.0136, -0.7618}, motions[2], 1e-4);
        assertEquals(SoundEvents.f_12382_, level.sounds.get(0).sound());
        // Moved to (9, 3), about 9.5 blocks from the player, the skeleton has no path target after
        // eleven ticks.
        skeleton.m_6034_(9, 0, 3);
        for (int tick = 0; tick < 11; tick++) {
            level.tick();
        }
        assertNull(skeleton.m_21573_().target);

        // At 3 blocks from the player the skeleton backs off, taking a path target at z 7, further
        // from the player at the origin.
        Skeleton tooClose = archer(level, player, 0, 3);
        level.tick();
        assertEquals(new Vec3(0, 0, 7).toString(), tooClose.m_21573_().target.toString());
    }

    @Test
    void spreadShotNeedsABowAndOnlyPlainSkeletonsGetIt() {
        ServerLevel level = new ServerLevel();
        Player player = add(level, new Player(level), 0, 10);
        Skeleton unarmed = spawn(level, EntityType.f_20524_, 0, 0);
        unarmed.setTarget(player);
        // With no bow, twenty-five ticks pass with no arrow and no path target.
        for (int tick = 0; tick < 25; tick++) {
            level.tick();
        }
        assertEquals(0, arrowsIn(level));
        assertNull(unarmed.m_21573_().target);

        // A second type that builds the same Skeleton class keeps RangedBowAttackGoal, so the goal
        // swap depends on the entity type rather than the class.
        EntityType<Skeleton> otherType = new EntityType<>(Skeleton::new, 0.6F, 1.99F, Map.of());
        Skeleton other = spawn(level, otherType, 5, 5);
        assertTrue(other.f_21345_.entries.stream().anyMatch(entry -> entry.goal() instanceof RangedBowAttackGoal));
        assertTrue(other.f_21345_.entries.stream().noneMatch(entry -> entry.goal() instanceof SkeletonSpreadShotGoal));
    }
}
