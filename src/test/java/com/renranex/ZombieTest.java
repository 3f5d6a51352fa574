/*
 * Checks the mod's zombies. A zombie that spawns on a server level gets 40 health, a main-hand
 * loadout chosen by an int roll and a special-attack goal at priority 1. One loaded from disk
 * keeps its gear and health but still gets the goal, and one on a client gets nothing. Depending
 * on the held item, the special attack launches a wither skull, a fireball or a line of evoker
 * fangs. Tracked fangs bite early and slow whoever they hit, and only the fang zombie drops an
 * enchanted book.
 */
package com.renranex;

import static com.renranex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J16 to J19: the special zombies, their attacks, their fast fangs and their book. */
class ZombieTest {
    @BeforeAll
    static void loadMod() {
        ModLoader.load();
    }

    /**
     * Level rolls of zero give the fixed loadout for roll 0, which is then replaced, so the attack
     * follows the item given here rather than the roll.
     */
    private static Zombie zombieHolding(ServerLevel level, Item item) {
        level.random = rolls(0, 0, 0);
        Zombie zombie = spawn(level, EntityType.f_20501_, 0, 0);
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
        return zombie;
    }

    /**
     * Collects every entity in the level of the given class, in list order.
     */
    private static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Finds the zombie's special-attack goal, and throws if there is none.
     */
    private static Goal specialAttack(Zombie zombie) {
        return zombie.f_21345_.entries.stream().map(entry -> entry.goal())
                .filter(ZombieSpecialAttackGoal.class::isInstance).findFirst().orElseThrow();
    }

    @Test
    void newZombiesGetFullHealthALoadoutByRollAndTheSpecialAttack() {
        ServerLevel level = new ServerLevel();
        Item[] items = {Items.f_42679_, Items.f_42613_, Items.f_42751_};
        // Int rolls 0, 1 and 2 give the three items in order, so the third zombie spawned is the
        // one holding Items.f_42751_.
        for (int roll = 0; roll < 3; roll++) {
            level.random = rolls(0, 0, roll);
            assertTrue(spawn(level, EntityType.f_20501_, 0, 0).m_21205_().m_150930_(items[roll]));
        }
        Zombie caster = (Zombie) level.entities.get(2);
        // That zombie also holds Items.f_42690_ in its off hand and never drops its main-hand
        // item.
        assertTrue(caster.equipment.get(EquipmentSlot.OFFHAND).m_150930_(Items.f_42690_));
        assertEquals(0F, caster.dropChances.get(EquipmentSlot.MAINHAND));

        // Roll 3 picks the sword; the fixture then repeats 999, capped at each bound minus one, so
        // every later int roll takes its highest value, which gives the damage of 1561 - 780
        // checked below.
        level.random = rolls(0, 0, 3, 999);
        Zombie swordsman = spawn(level, EntityType.f_20501_, 0, 0);
        ItemStack sword = swordsman.m_21205_();
        assertTrue(sword.m_150930_(Items.f_42388_));
        assertEquals(5, sword.enchantments.get(Enchantments.f_44977_));
        assertEquals(1561 - 780, sword.damage);
        assertEquals(1F, swordsman.dropChances.get(EquipmentSlot.MAINHAND));
        assertEquals(40F, swordsman.getHealth());
        assertTrue(swordsman.f_21345_.entries.stream().anyMatch(entry -> entry.priority() == 1
                && entry.goal() instanceof ZombieSpecialAttackGoal));

        // A zombie added as loaded from disk keeps the item and the 10 health it already has, yet
        // still gets the special-attack goal.
        Zombie loaded = EntityType.f_20501_.m_20615_(level);
        loaded.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42613_));
        loaded.m_21153_(10);
        level.addLoadedFromDisk(loaded);
        assertTrue(loaded.m_21205_().m_150930_(Items.f_42613_));
        assertEquals(10F, loaded.getHealth());
        assertTrue(loaded.f_21345_.entries.stream().anyMatch(entry -> entry.priority() == 1
                && entry.goal() instanceof ZombieSpecialAttackGoal));
        // On a client level a spawned zombie gets no item and no goals.
        Level client = new Level(true);
        Zombie clientZombie = spawn(client, EntityType.f_20501_, 0, 0);
        assertSame(ItemStack.EMPTY, clientZombie.m_21205_());
        assertTrue(clientZombie.f_21345_.entries.isEmpty());
    }

    @Test
    void zombiesLaunchSkullsAndFireballsTowardTheirTarget() {
        ServerLevel level = new ServerLevel();
        Player player = add(level, new Player(level), 3, 10);
        Zombie skuller = zombieHolding(level, Items.f_42679_);
        // The skull zombie gets its own int rolls of 5; the fire zombie keeps the zero rolls it
        // was spawned with.
        skuller.random = rolls(0, 0, 5);
        Zombie burner = zombieHolding(level, Items.f_42613_);
        for (int tick = 0; tick < 46; tick++) {
            level.tick();
        }
        WitherSkull skull = all(level, WitherSkull.class).get(0);
        // The skull leaves 0.2 below the zombie's m_20188_ value, and its direction is the
        // difference of the two m_146892_ positions after m_82541_.
        assertEquals(skuller.m_20188_() - 0.2, skull.m_20186_());
        assertEquals(player.m_146892_().m_82546_(skuller.m_146892_()).m_82541_().toString(), skull.direction.toString());
        // Only one skull after forty-six ticks, then a second on the next tick.
        assertEquals(1, all(level, WitherSkull.class).size());
        level.tick();
        assertEquals(2, all(level, WitherSkull.class).size());
        LargeFireball fireball = all(level, LargeFireball.class).get(0);
        // The fireball belongs to the zombie holding Items.f_42613_ and has explosion power 1.
        assertSame(burner, fireball.owner);
        assertEquals(1, fireball.explosionPower);
    }

    @Test
    void fangZombieKeepsItsDistanceAndRaisesALineOfFangsOnTheGround() {
        ServerLevel level = new ServerLevel();
        // Blocks.f_50033_ at (3, 0, 0) lies between the zombie at the origin and the player at x
        // 8.
        level.m_46597_(new BlockPos(3, 0, 0), Blocks.f_50033_.m_49966_());
        Player player = add(level, new Player(level), 8, 0);
        Zombie caster = zombieHolding(level, Items.f_42751_);
        level.tick();
        // After one tick the zombie paths to x -2, away from the player, and has raised seven
        // fangs.
        assertEquals(new Vec3(-2, 0, 0).toString(), caster.m_21573_().target.toString());
        List<EvokerFangs> fangs = all(level, EvokerFangs.class);
        assertEquals(7, fangs.size());
        // Fangs 2 to 6 span 5.9 blocks over four gaps, 1.475 each, which puts fang 1 near x 3.03,
        // over the block at (3, 0, 0); that is why it stands at y 1 while fang 2 stands at y 0.
        assertEquals(10.4, fangs.get(6).m_20185_(), 1e-9);
        assertEquals(4.5, fangs.get(2).m_20185_(), 1e-9);
        assertEquals(1.0, fangs.get(1).m_20186_());
        assertEquals(0.0, fangs.get(2).m_20186_());

        // With the player moved to x 25, no fangs are left after sixty ticks.
        player.m_6034_(25, 0, 0);
        for (int tick = 0; tick < 60; tick++) {
            level.tick();
        }
        assertTrue(all(level, EvokerFangs.class).isEmpty());

        // With the player 0.3 blocks away the fang zombie's attack cannot start, and a zombie
        // holding Items.f_42388_ cannot start it even with a target.
        player.m_6034_(0.3, 0, 0);
        assertFalse(specialAttack(caster).m_8036_());
        Zombie swordsman = zombieHolding(level, Items.f_42388_);
        swordsman.setTarget(player);
        assertFalse(specialAttack(swordsman).m_8036_());
    }

    @Test
    void trackedFangsRunTwiceAsFastSoundOnceAndSlowTheirVictims() {
        ServerLevel level = new ServerLevel();
        Player victim = add(level, new Player(level), 0, 0);
        Player bystander = add(level, new Player(level), 10, 10);
        // Both fangs get the same constructor values, but only the first is tracked, so any
        // difference between the two comes from tracking.
        EvokerFangs tracked = add(level, new EvokerFangs(level, 0, 0, 0, 0, 4, null), 0, 0);
        EvokerFangsSpeedHandler.track(tracked);
        add(level, new EvokerFangs(level, 10, 0, 10, 0, 4, null), 10, 10);

        // Two ticks leave the victim untouched; the tracked fang bites on the third, slowing the
        // victim for 40 ticks at amplifier 4 and playing one sound at volume 0.6.
        level.tick();
        level.tick();
        assertTrue(victim.effects.isEmpty());
        level.tick();
        assertEquals(new MobEffectInstance(MobEffects.f_19597_, 40, 4), victim.effects.get(0));
        assertEquals(SoundEvents.f_11865_, level.sounds.get(0).sound());
        assertEquals(0.6F, level.sounds.get(0).volume());
        for (int tick = 0; tick < 20; tick++) {
            level.tick();
        }
        // The untracked fang hurts the bystander without slowing it, and no second sound is
        // played; by then the tracked fang has left the level.
        assertTrue(bystander.getHealth() < 20F);
        assertTrue(bystander.effects.isEmpty());
        assertEquals(1, level.sounds.size());
        assertFalse(level.entities.contains(tracked));
    }

    @Test
    void onlyAFangZombieDropsARandomEnchantedBook() {
        ServerLevel level = new ServerLevel();
        Zombie caster = zombieHolding(level, Items.f_42751_);
        // After the spawn roll of 0, the fixture repeats 999 capped at each bound, so every later
        // int roll takes its highest value, and the dropped book holds Enchantments.f_44977_ at
        // level 5.
        caster.random = rolls(0.5F, 0, 0, 999);
        caster.hurt(new DamageSource(null, null), 100);
        ItemStack book = all(level, ItemEntity.class).get(0).item;
        assertTrue(book.m_150930_(Items.f_42690_));
        assertEquals(5, book.storedEnchantments.get(Enchantments.f_44977_));

        // A zombie holding Items.f_42679_ drops no book, so the level still holds only the first
        // book.
        Zombie other = zombieHolding(level, Items.f_42679_);
        other.random = rolls(0.5F, 0, 0, 4);
        other.hurt(new DamageSource(null, null), 100);
        assertEquals(1, all(level, ItemEntity.class).size());
    }
}
