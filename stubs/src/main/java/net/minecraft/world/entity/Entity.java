// Plain stand-in for the game's Entity: position, rotation, motion and riding kept in fields, no physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    public RandomSource random = new RandomSource();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    public float yHeadRot;
    public float yBodyRot;
    public Vec3 motion = Vec3.ZERO;
    public boolean f_19812_;
    public boolean f_19862_;
    public boolean inWater;
    private boolean onGround = true;
    private boolean silent;
    private boolean removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    /** The factors the block the entity stands in slows it by, null while it is free. */
    public Vec3 stuckSpeedMultiplier;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * Eye height is 0.85 of the type's height for every type here, while the game lets entity
     * types define their own eye height.
     */
    public double m_20188_() {
        return y + type.height * 0.85;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public float m_20206_() {
        return type.height;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_5616_(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public float m_6080_() {
        return yHeadRot;
    }

    public void m_5618_(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public List<Entity> m_20197_() {
        return passengers;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    /** Rides the vehicle, placed on top of it. */
    public boolean m_7998_(Entity vehicle, boolean force) {
        // Riding always succeeds here and the force flag is ignored. There is no check that the
        // entity already rides something or that the vehicle accepts it, and the rider is set at
        // the vehicle's top rather than at a passenger offset.
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        m_6034_(vehicle.x, vehicle.y + vehicle.m_20206_(), vehicle.z);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void m_7601_(BlockState state, Vec3 factors) {
        this.stuckSpeedMultiplier = factors;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) {
            level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
        }
    }

    public RandomSource m_217043_() {
        return random;
    }

    /**
     * The base tick is empty, with no movement, gravity or collision, so position changes only
     * through explicit calls.
     */
    public void m_8119_() {
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
