// Plain stand-in for the game's ServerLevel: a server-side level whose tick runs entities, blocks and Forge's tick events.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public record Particles(ParticleOptions type, double x, double y, double z, int count) {
    }

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
                       double xSpread, double ySpread, double zSpread, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public void tick() {
        // Here the level posts Forge's server tick events itself, at its own start and end; in the
        // game the server posts them around the ticking of all its levels.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        time++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) {
                entity.m_8119_();
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            BlockPos pos = entity.m_20183_();
            BlockState state = m_8055_(pos);
            state.m_60734_().m_7892_(state, this, pos, entity);
        }
        for (ScheduledTick due : List.copyOf(scheduledTicks)) {
            if (due.time() <= time) {
                scheduledTicks.remove(due);
                due.block().m_213897_(m_8055_(due.pos()), this, due.pos(), random);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
