// Plain stand-in for the game's Level: entities, block states (air where none), scheduled block ticks,
// game rules and a random source, with a record of explosions and sounds. Adding an entity posts
// Forge's EntityJoinLevelEvent.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public enum ExplosionInteraction {
        NONE, MOB
    }

    public record Explosion(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
    }

    public record Sound(double x, double y, double z, SoundEvent sound, float volume, float pitch) {
    }

    public record ScheduledTick(BlockPos pos, Block block, long time) {
    }

    public final boolean f_46443_;
    public RandomSource random = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long time;
    private final GameRules gameRules = new GameRules();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean m_7967_(Entity entity) {
        return add(entity, false);
    }

    /** Adds an entity the way a saved one comes back. */
    public boolean addLoadedFromDisk(Entity entity) {
        return add(entity, true);
    }

    private boolean add(Entity entity, boolean loadedFromDisk) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk));
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.AIR);
    }

    /**
     * This returns true even when the state is unchanged; the game's returns false then.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState oldState = m_8055_(pos);
        blocks.put(pos, state);
        state.m_60734_().m_6807_(state, this, pos, oldState, false);
        return true;
    }

    /**
     * No block hooks run, unlike the game's, which replaces the block through setBlock.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return blocks.remove(pos) != null;
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    /**
     * The explosion is only recorded; nothing is damaged or destroyed, unlike the game's
     * explosion.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, power, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public RandomSource m_213780_() {
        return random;
    }

    /**
     * player is ignored; the game's server level sends the sound to everyone but that player.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(x, y, z, sound, volume, pitch));
    }

    /** One above the highest block of the column; the flat ground's surface, 0, where it has none. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and any stored state counts, air too; the game's types
        // skip air and some blocks.
        return blocks.keySet().stream().filter(pos -> pos.x() == x && pos.z() == z)
                .mapToInt(pos -> pos.y() + 1).max().orElse(0);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }
}
