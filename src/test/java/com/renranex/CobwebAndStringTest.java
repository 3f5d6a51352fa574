/*
 * Checks the mod's special cobweb and what creates it. A placed cobweb holds an entity inside it
 * and turns to air sixty ticks later, and only a server level schedules that removal. A weapon
 * with the spiderweb enchantment, or a spider bite on a roll under one half, leaves the cobweb at
 * the victim's feet unless another block is already there. An anvil turns one book and enchanted
 * string into a spiderweb book. The mod is loaded once before all tests so that the registered
 * block, items and enchantment can be fetched.
 */
package com.renranex;

import static com.renranex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J2, J5, J6, J8: the special cobweb, what places it, and the anvil's book. */
class CobwebAndStringTest {
    /**
     * Filled in by the BeforeAll method, because a registered object can only be fetched after
     * ModLoader.load has run.
     */
    private static Block cobweb;

    @BeforeAll
    static void loadMod() {
        ModLoader.load();
        cobweb = ModBlocks.SPECIAL_COBWEB.get();
    }

    /**
     * Reads the block state at the entity's block position; the tests use this to tell whether a
     * hit left a web where the victim stands.
     */
    private static boolean cobwebAt(Level level, LivingEntity entity) {
        return level.m_8055_(entity.m_20183_()).m_60713_(cobweb);
    }

    /** A hit on an entity standing in another block leaves that block there. */
    private static void assertBlockAtFeetKept(Level level, LivingEntity victim, DamageSource source) {
        // Shifts the victim one block along x, away from any web the previous hit left, and fills
        // its new spot with Blocks.f_50033_ before the hit.
        victim.m_6034_(victim.m_20185_() + 1, 0, victim.m_20189_());
        level.m_46597_(victim.m_20183_(), Blocks.f_50033_.m_49966_());
        victim.hurt(source, 1);
        // The hit must leave the existing block in place rather than overwrite it with a web.
        assertTrue(level.m_8055_(victim.m_20183_()).m_60713_(Blocks.f_50033_));
    }

    @Test
    void cobwebHoldsEntitiesAndRemovesItselfAfterSixtyTicks() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 0, 0);
        level.m_46597_(pos, cobweb.m_49966_());
        // The player stands at x 0.5 and z 0.5, inside the block at (0, 0, 0) that holds the web.
        Player player = add(level, new Player(level), 0.5, 0.5);

        // Fifty-nine ticks leave the web in place and the next tick removes it, so removal happens
        // exactly on the sixtieth tick after placing.
        for (int tick = 0; tick < 59; tick++) {
            level.tick();
        }
        // The multiplier the web has put on the player while it stands inside.
        Vec3 stuck = player.stuckSpeedMultiplier;
        assertEquals(0.55, stuck.f_82479_);
        assertEquals(0.4300000004470349, stuck.f_82480_);
        assertEquals(0.55, stuck.f_82481_);
        assertTrue(level.m_8055_(pos).m_60713_(cobweb));
        level.tick();
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.AIR));
    }

    @Test
    void cobwebLeavesAnotherBlockAloneAndSchedulesNothingOnAClient() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 0, 0);
        level.m_46597_(pos, cobweb.m_49966_());
        // Overwriting the web at once leaves its removal tick pending; when that tick fires after
        // sixty ticks the block is no longer the cobweb, so it must stay.
        level.m_46597_(pos, Blocks.f_50033_.m_49966_());
        for (int tick = 0; tick < 60; tick++) {
            level.tick();
        }
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50033_));

        // Level(true) builds a client level, where placing the web schedules no removal tick at
        // all.
        Level client = new Level(true);
        client.m_46597_(pos, cobweb.m_49966_());
        assertTrue(client.scheduledTicks.isEmpty());
    }

    @Test
    void spiderwebWeaponWebsTheVictim() {
        ServerLevel level = new ServerLevel();
        Player attacker = add(level, new Player(level), 0, 0);
        Player victim = add(level, new Player(level), 5, 5);
        ItemStack sword = new ItemStack(Items.f_42388_);
        attacker.m_8061_(EquipmentSlot.MAINHAND, sword);

        // With the sword still unenchanted, neither a hit from the attacker nor a hit with no
        // attacker places a web.
        victim.hurt(new DamageSource(attacker, attacker), 1);
        assertFalse(cobwebAt(level, victim));
        victim.hurt(new DamageSource(null, null), 1);
        assertFalse(cobwebAt(level, victim));

        // Adding the spiderweb enchantment at level one is what makes the next hit leave a web.
        sword.m_41663_(ModEnchantments.SPIDERWEB.get(), 1);
        victim.hurt(new DamageSource(attacker, attacker), 1);
        assertTrue(cobwebAt(level, victim));
        assertBlockAtFeetKept(level, victim, new DamageSource(attacker, attacker));
    }

    @Test
    void spiderBiteWebsTheVictimOnRollsBelowHalf() {
        ServerLevel level = new ServerLevel();
        Spider spider = spawn(level, EntityType.f_20479_, 0, 0);
        Player victim = add(level, new Player(level), 1, 0);

        // The fixture makes every float roll return the given value: 0.5 places no web and 0.49
        // does, so a web needs a roll strictly below one half.
        spider.random = rolls(0.5F, 0, 0);
        victim.hurt(new DamageSource(spider, spider), 1);
        assertFalse(cobwebAt(level, victim));
        spider.random = rolls(0.49F, 0, 0);
        victim.hurt(new DamageSource(spider, spider), 1);
        assertTrue(cobwebAt(level, victim));
        assertBlockAtFeetKept(level, victim, new DamageSource(spider, spider));

        // On a client level even a roll of zero places nothing.
        Level client = new Level(true);
        Spider clientSpider = spawn(client, EntityType.f_20479_, 0, 0);
        Player clientVictim = add(client, new Player(client), 1, 0);
        clientSpider.random = rolls(0.0F, 0, 0);
        clientVictim.hurt(new DamageSource(clientSpider, clientSpider), 1);
        assertFalse(cobwebAt(client, clientVictim));
    }

    @Test
    void anvilMakesASpiderwebBookFromOneBookAndString() {
        // Three strings are offered, yet the material cost is 1, so only one string is used up.
        ItemStack strings = new ItemStack(ModItems.ENCHANTED_STRING.get(), 3);
        AnvilUpdateEvent event = new AnvilUpdateEvent(new ItemStack(Items.f_42517_), strings);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getOutput().m_150930_(Items.f_42690_));
        assertEquals(1, event.getOutput().storedEnchantments.get(ModEnchantments.SPIDERWEB.get()));
        assertEquals(1, event.getCost());
        assertEquals(1, event.getMaterialCost());

        // Two books, or a second book where the string should go, give no result; the output is
        // ItemStack.EMPTY itself.
        AnvilUpdateEvent twoBooks = new AnvilUpdateEvent(new ItemStack(Items.f_42517_, 2), strings);
        MinecraftForge.EVENT_BUS.post(twoBooks);
        assertSame(ItemStack.EMPTY, twoBooks.getOutput());
        AnvilUpdateEvent otherItem = new AnvilUpdateEvent(new ItemStack(Items.f_42517_), new ItemStack(Items.f_42517_));
        MinecraftForge.EVENT_BUS.post(otherItem);
        assertSame(ItemStack.EMPTY, otherItem.getOutput());
    }
}
