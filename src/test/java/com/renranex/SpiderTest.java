/*
 * Checks spider death and grouping. A dying spider drops one enchanted string on a float roll
 * below 0.05. It revives with 16 health, particles, a sound and a clone when its int roll is 70 or
 * more. Spiders near each other stack into a tower that comes apart when a survival-mode player or
 * a villager comes near, though not for a creative-mode player. Each spider's random source is set
 * to fixed rolls from Fixtures to pick these branches.
 */
package com.renranex;

import static com.renranex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J7, J10, J11: what a dying spider leaves, its revival, and spider towers. */
class SpiderTest {
    @BeforeAll
    static void loadMod() {
        ModLoader.load();
    }

    /**
     * Counts item entities that hold the mod's enchanted string.
     */
    private static long stringsIn(ServerLevel level) {
        return level.entities.stream().filter(entity -> entity instanceof ItemEntity drop
                && drop.item.m_150930_(ModItems.ENCHANTED_STRING.get())).count();
    }

    @Test
    void dyingSpiderDropsStringOnRollsBelowFivePercent() {
        ServerLevel level = new ServerLevel();
        Spider lucky = spawn(level, EntityType.f_20479_, 3, 4);
        // A float roll of 0.049 drops the string and 0.05 does not, so the chance is strictly
        // below five percent.
        lucky.random = rolls(0.049F, 0, 0);
        lucky.hurt(new DamageSource(null, null), 100);
        assertEquals(1, stringsIn(level));
        // The dead spider has left the level, so the drop is the first entity; it lies at the
        // spider's x 3 and z 4.
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        assertEquals(3, drop.m_20185_());
        assertEquals(4, drop.m_20189_());

        Spider unlucky = spawn(level, EntityType.f_20479_, 0, 0);
        unlucky.random = rolls(0.05F, 0, 0);
        unlucky.hurt(new DamageSource(null, null), 100);
        assertEquals(1, stringsIn(level));
    }

    @Test
    void spiderRevivesOnRollsFromSeventyWithParticlesSoundAndAClone() {
        ServerLevel level = new ServerLevel();
        Spider spider = spawn(level, EntityType.f_20479_, 0, 0);
        // An int roll of 70 revives; the clone appears 0.4 along x and z from the spider when the
        // double roll is 0.9.
        spider.random = rolls(0.5F, 0.9, 70);
        spider.hurt(new DamageSource(null, null), 100);

        // The revived spider is alive again with 16 health, and so is its clone.
        assertTrue(spider.m_6084_());
        assertEquals(16.0F, spider.getHealth());
        ServerLevel.Particles particles = level.particles.get(0);
        assertEquals(ParticleTypes.f_123767_, particles.type());
        assertEquals(30, particles.count());
        assertEquals(0.45, particles.y(), 1e-6);
        assertEquals(SoundEvents.f_12513_, level.sounds.get(0).sound());
        assertEquals(2, level.entities.size());
        Spider clone = (Spider) level.entities.get(1);
        assertEquals(0.4, clone.m_20185_(), 1e-9);
        assertEquals(0.4, clone.m_20189_(), 1e-9);
        assertEquals(16.0F, clone.getHealth());

        // With an int roll of 69 the same spider dies for good; only the clone is left, so the
        // level holds one entity.
        spider.random = rolls(0.5F, 0.9, 69);
        spider.hurt(new DamageSource(null, null), 100);
        assertFalse(spider.m_6084_());
        assertEquals(1, level.entities.size());
    }

    @Test
    void spidersStackIntoATowerThatFallsApartNearASurvivalPlayerOrVillager() {
        ServerLevel level = new ServerLevel();
        Spider top = spawn(level, EntityType.f_20479_, 0, 0);
        Spider middle = spawn(level, EntityType.f_20479_, 1, 0);
        Spider base = spawn(level, EntityType.f_20479_, 0, 1);
        // One tick is enough to build the tower: top rides middle, middle rides base, and base
        // rides nothing.
        level.tick();
        assertSame(middle, top.m_20202_());
        assertSame(base, middle.m_20202_());
        assertFalse(base.m_20159_());

        level.tick();
        // A creative-mode player at (2, 1) leaves the tower standing.
        add(level, new ServerPlayer(level, GameType.CREATIVE), 2, 1);
        level.tick();
        assertSame(middle, top.m_20202_());
        assertSame(base, middle.m_20202_());

        // A survival-mode player at (0, 3) breaks the tower apart on the next tick.
        add(level, new ServerPlayer(level, GameType.SURVIVAL), 0, 3);
        level.tick();
        assertFalse(top.m_20159_());
        assertFalse(middle.m_20159_());
        assertFalse(base.m_20160_());

        // A second pair at x 30, far from the first group, mounts on the first tick.
        Spider rider = spawn(level, EntityType.f_20479_, 30, 0);
        Spider mount = spawn(level, EntityType.f_20479_, 31, 0);
        level.tick();
        assertSame(mount, rider.m_20202_());
        // A spider with a target of its own does not join the tower, even after twelve ticks
        // beside it.
        Spider busy = spawn(level, EntityType.f_20479_, 31, 1.5);
        busy.setTarget(mount);
        for (int tick = 0; tick < 12; tick++) {
            level.tick();
        }
        assertSame(mount, rider.m_20202_());
        assertFalse(busy.m_20159_());
        // A villager at x 32 breaks the pair apart, just as the survival-mode player did.
        add(level, new Villager(level), 32, 0);
        level.tick();
        assertFalse(rider.m_20159_());
    }
}
