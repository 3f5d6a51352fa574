package com.renranex;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Spawned when a spider hurts an entity.
 * Slows entities inside it and disappears after a short time (3s).
 */
public class SpecialCobwebBlock extends Block {

    // Vanilla cobweb values.
    private static final double VANILLA_STUCK_XZ = 0.25;
    private static final double VANILLA_STUCK_Y = 0.05000000074505806;
    private static final double SLOWDOWN_EFFECT_MULTIPLIER = 0.6;
    /**
     * These factors are applied instead of the vanilla ones above, with X and Z sharing one value.
     */
    private static final double STUCK_XZ = 0.55;
    private static final double STUCK_Y = 0.4300000004470349;

    // 3 seconds.
    private static final int LIFESPAN_TICKS = 60;

    public SpecialCobwebBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Make entity stuck
        entity.m_7601_(state, new Vec3(STUCK_XZ, STUCK_Y, STUCK_XZ));
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        
        // Don't schedule disappearance on client side
        if (level.m_5776_()) {
            return;
        }

        // The removal tick is scheduled only when a different block stood here before. State
        // changes of this same block do not queue extra ticks.
        if (!state.m_60713_(oldState.m_60734_())) {
            // Schedule a block tick for 3 seconds (60 ticks) later
            level.m_186460_(pos, this, LIFESPAN_TICKS);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Remove the block when the scheduled tick executes
        if (level.m_8055_(pos).m_60713_(this)) {
            // The position may hold a different block by the time the tick runs, and that block is
            // left alone.
            level.m_7471_(pos, false);
        }
    }
}
