package com.renranex;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Helpers the tests share: entities placed in a level, and random sources with known rolls. */
final class Fixtures {
    private Fixtures() {
    }

    /** Creates an entity of the type at (x, 0, z) and adds it to the level, which posts its join event. */
    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double z) {
        return add(level, type.m_20615_(level), x, z);
    }

    static <T extends Entity> T add(Level level, T entity, double x, double z) {
        entity.m_6034_(x, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    /** A random source whose float and double rolls are the given values and whose int rolls are the given
     * ones in turn, the last repeated, each capped at the highest value its bound allows. */
    static RandomSource rolls(float nextFloat, double nextDouble, int... nextInts) {
        return new RandomSource() {
            private int next;

            @Override
            public float m_188501_() {
                return nextFloat;
            }

            @Override
            public int m_188503_(int bound) {
                return Math.min(nextInts[Math.min(next++, nextInts.length - 1)], bound - 1);
            }

            @Override
            public double m_188500_() {
                return nextDouble;
            }
        };
    }
}
