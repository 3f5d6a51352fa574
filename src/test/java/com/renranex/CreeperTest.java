/*
 * Checks the creeper changes. A creeper joining a level gets one target goal and a mega-leap goal
 * at priority 4, in place of its melee and swelling goals, and targets players within 32 blocks.
 * The leap strikes a visual-only bolt on the creeper, turns it toward its target over twenty
 * ticks, launches it on the forty-first tick and explodes with power 6 once the creeper lands. On
 * a client level there is neither bolt nor explosion, and the creeper stays alive.
 */
package com.renranex;

import static com.renranex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J12, J13: the creeper's goals and range, and its mega leap. */
class CreeperTest {
    @BeforeAll
    static void loadMod() {
        ModLoader.load();
    }

    @Test
    void joiningCreeperGetsTheCustomGoalsOnceAndTargetsPlayersWithin32Blocks() {
        ServerLevel level = new ServerLevel();
        Creeper creeper = spawn(level, EntityType.f_20558_, 0, 0);
        // Spawning has already posted one join event, so this second one checks that the goals are
        // not added twice: the target selector must still hold a single entry.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(creeper, level, false));

        GoalSelector.Entry target = creeper.f_21346_.entries.get(0);
        assertEquals(1, creeper.f_21346_.entries.size());
        assertInstanceOf(CreeperAggressiveTargetGoal.class, target.goal());
        assertEquals(2, target.priority());
        assertTrue(creeper.f_21345_.entries.stream().noneMatch(entry -> entry.goal() instanceof MeleeAttackGoal
                || entry.goal() instanceof SwellGoal));
        assertTrue(creeper.f_21345_.entries.stream().anyMatch(entry -> entry.priority() == 4
                && entry.goal() instanceof CreeperMegaLeapGoal));

        // The player at 33 blocks is out of range and no target is chosen; the one at 31 blocks is
        // taken on the next tick.
        add(level, new Player(level), 33, 0);
        level.tick();
        assertNull(creeper.m_5448_());
        Player near = add(level, new Player(level), 0, 31);
        level.tick();
        assertSame(near, creeper.m_5448_());
    }

    @Test
    void megaLeapStrikesAimsLeapsAndExplodesWithDoubledRadius() {
        ServerLevel level = new ServerLevel();
        Creeper creeper = spawn(level, EntityType.f_20558_, 0, 0);
        add(level, new Player(level), 18, 0);

        level.tick();
        // The bolt's position minus the creeper's comes out as Vec3.ZERO after m_82541_, so the
        // bolt stands on the creeper.
        assertTrue(level.entities.stream().anyMatch(entity -> entity instanceof LightningBolt bolt && bolt.visualOnly
                && bolt.m_20182_().m_82546_(creeper.m_20182_()).m_82541_() == Vec3.ZERO));
        // The value read by m_146908_ falls by 4.5 each tick: -4.5 after tick 1, -90 at tick 20,
        // where it holds through tick 40.
        assertEquals(-4.5F, creeper.m_146908_(), 1e-4);
        for (int tick = 2; tick <= 40; tick++) {
            level.tick();
            assertEquals(-4.5F * Math.min(tick, 20), creeper.m_146908_(), 1e-3);
        }
        // Through tick 40 the creeper is only turning, and it has no motion yet.
        assertSame(Vec3.ZERO, creeper.motion);
        level.tick();
        // The launch on tick 41 points along x toward the player at x 18, with an upward part, and
        // leaves the creeper off the ground.
        assertEquals(2.0800, creeper.motion.f_82479_, 1e-4);
        assertEquals(0.6216, creeper.motion.f_82480_, 1e-4);
        assertEquals(0.0, creeper.motion.f_82481_, 1e-9);
        assertFalse(creeper.m_20096_());
        level.tick();
        // No explosion happens until m_6853_(true) is set; the tick after that explodes with the
        // creeper as source and power 6, and removes it.
        assertTrue(level.explosions.isEmpty());

        creeper.m_6853_(true);
        level.tick();
        Level.Explosion explosion = level.explosions.get(0);
        assertSame(creeper, explosion.source());
        assertEquals(6.0F, explosion.power());
        assertFalse(level.entities.contains(creeper));
    }

    @Test
    void megaLeapDoesNothingWithoutATargetAndNeitherStrikesNorExplodesOnAClient() {
        ServerLevel level = new ServerLevel();
        Creeper lone = spawn(level, EntityType.f_20558_, 0, 0);
        // The goal is built and ticked directly fifty times with no target, so it must never move
        // the creeper.
        CreeperMegaLeapGoal goal = new CreeperMegaLeapGoal(lone);
        for (int tick = 0; tick < 50; tick++) {
            goal.m_8037_();
        }
        assertSame(Vec3.ZERO, lone.motion);

        Level client = new Level(true);
        Creeper creeper = spawn(client, EntityType.f_20558_, 0, 0);
        add(client, new Player(client), 18, 0);
        // On a client level the creeper is ticked by itself through the whole turn, launch and
        // landing.
        for (int tick = 0; tick < 41; tick++) {
            creeper.m_8119_();
        }
        creeper.m_6853_(true);
        creeper.m_8119_();
        assertTrue(client.entities.stream().noneMatch(LightningBolt.class::isInstance));
        assertTrue(client.explosions.isEmpty());
        assertTrue(creeper.m_6084_());
    }
}
