/*
 * A zombie goal that runs while its m_5448_ target satisfies m_6084_, is more than 0.5 blocks
 * away, and the zombie holds Items.f_42679_, f_42613_ or f_42751_ in its main hand. Each tick
 * m_8037_ does three things. It turns the zombie toward the target. It refreshes movement once
 * every 11 ticks. When one shared cooldown reaches zero, it fires the attack for the held item: a
 * wither skull, a large fireball, or, within 20 blocks, a line of evoker fangs. A zombie holding
 * f_42751_ tries to stay 10 blocks from its target instead of closing in. Each fang it summons is
 * handed to EvokerFangsSpeedHandler.track.
 */
package com.renranex;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ZombieSpecialAttackGoal extends Goal {
	private static final double CLOSE_RANGE = 0.5D;
	/**
	 * 0.5 squared is 0.25, compared against m_20280_.
	 */
	private static final double CLOSE_RANGE_SQR = CLOSE_RANGE * CLOSE_RANGE;
	private static final int WITHER_SKULL_MIN_COOLDOWN_TICKS = 40;
	private static final int WITHER_SKULL_MAX_COOLDOWN_TICKS = 60;
	private static final int FIRE_CHARGE_MIN_COOLDOWN_TICKS = 40;
	private static final int FIRE_CHARGE_MAX_COOLDOWN_TICKS = 60;
	private static final double EVOKER_FANGS_RANGE = 20.0D;
	private static final int EVOKER_FANGS_COOLDOWN_TICKS = 40;
	private static final double EVOKER_FANGS_SPACING = 1.5D;
	private static final int EVOKER_FANGS_WARMUP_STEP_TICKS = 4;
	private static final double EVOKER_FANGS_WAVE_SPEED_MULTIPLIER = 2.5D;
	private static final double EVOKER_FANGS_RANGE_MULTIPLIER = 1.3D;
	private static final double KEEP_DISTANCE = 10.0D;
	private static final double KEEP_DISTANCE_SQR = KEEP_DISTANCE * KEEP_DISTANCE;
	private static final int PATH_RECALC_INTERVAL_TICKS = 10;

	private final Zombie zombie;
	private int cooldown;
	private int pathRecalcCooldown;

	public ZombieSpecialAttackGoal(Zombie zombie) {
		this.zombie = zombie;
		// Claims MOVE and LOOK, since m_8037_ steers and turns the zombie.
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = this.zombie.m_5448_();
		if (target == null || !target.m_6084_()) {
			return false;
		}

		if (!hasSpecialItemInMainHand()) {
			return false;
		}

		// The test is strict, so at exactly 0.5 blocks the goal does not run.
		return this.zombie.m_20280_(target) > CLOSE_RANGE_SQR;
	}

	@Override
	public boolean m_8045_() {
		// Uses the same conditions, so swapping the held item or closing to 0.5 blocks ends the
		// goal.
		return this.m_8036_();
	}

	@Override
	public void m_8056_() {
		// Zero makes the first tick pick a path at once.
		this.pathRecalcCooldown = 0;
	}

	@Override
	public void m_8041_() {
		this.zombie.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.zombie.m_5448_();
		// m_5448_ is read again here and may have become null since m_8036_.
		if (target == null) {
			return;
		}

		this.zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);

		ItemStack heldItem = this.zombie.m_21205_();
		// The held item is read once and used for both movement and attack choice in this tick.
		boolean isDebugStickZombie = heldItem.m_150930_(Items.f_42751_);
		if (this.pathRecalcCooldown <= 0) {
			if (isDebugStickZombie) {
				performKeepDistanceMovement(target);
			} else {
				this.zombie.m_21573_().m_5624_(target, 1.0D);
			}
			// Recalculates, then counts 10 down to 0 over the next 10 ticks, so a new path is set
			// every 11 ticks.
			this.pathRecalcCooldown = PATH_RECALC_INTERVAL_TICKS;
		} else {
			this.pathRecalcCooldown--;
		}

		// Movement above runs before this check, so the zombie keeps moving while cooling down;
		// one cooldown serves all three attacks.
		if (this.cooldown > 0) {
			this.cooldown--;
			return;
		}

		if (heldItem.m_150930_(Items.f_42679_)) {
			shootWitherSkull(target);
			// randomBetween(40, 60) gives 40 to 59 ticks.
			this.cooldown = randomBetween(WITHER_SKULL_MIN_COOLDOWN_TICKS, WITHER_SKULL_MAX_COOLDOWN_TICKS);
		} else if (heldItem.m_150930_(Items.f_42613_)) {
			shootFireCharge(target);
			this.cooldown = randomBetween(FIRE_CHARGE_MIN_COOLDOWN_TICKS, FIRE_CHARGE_MAX_COOLDOWN_TICKS);
		} else if (isDebugStickZombie && this.zombie.m_20280_(target) <= EVOKER_FANGS_RANGE * EVOKER_FANGS_RANGE) {
			summonEvokerFangsLine(target);
			this.cooldown = EVOKER_FANGS_COOLDOWN_TICKS;
		}
	}

	private void performKeepDistanceMovement(LivingEntity target) {
		double distanceSqr = this.zombie.m_20280_(target);

		// At exactly 10 blocks neither branch runs and the current path is kept.
		if (distanceSqr < KEEP_DISTANCE_SQR) {
			retreatFrom(target);
		} else if (distanceSqr > KEEP_DISTANCE_SQR) {
			this.zombie.m_21573_().m_5624_(target, 1.0D);
		}
	}

	private void retreatFrom(LivingEntity target) {
		double dx = this.zombie.m_20185_() - target.m_20185_();
		double dz = this.zombie.m_20189_() - target.m_20189_();
		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

		// Standing on top of the target: pick an arbitrary direction.
		if (horizontalDistance < 0.0001D) {
			dx = 1.0D;
			dz = 0.0D;
			horizontalDistance = 1.0D;
		}

		// The point lies 10 blocks from the target along the line through the zombie. Example: a
		// zombie 4 blocks east of its target gets x = target + 10, 6 blocks further east.
		double retreatX = target.m_20185_() + (dx / horizontalDistance) * KEEP_DISTANCE;
		double retreatZ = target.m_20189_() + (dz / horizontalDistance) * KEEP_DISTANCE;

		// Uses the zombie's own Y, so only the horizontal position is chosen here.
		this.zombie.m_21573_().m_26519_(retreatX, this.zombie.m_20186_(), retreatZ, 1.0D);
	}

	private boolean hasSpecialItemInMainHand() {
		ItemStack heldItem = this.zombie.m_21205_();
		return heldItem.m_150930_(Items.f_42679_)
				|| heldItem.m_150930_(Items.f_42613_)
				|| heldItem.m_150930_(Items.f_42751_);
	}

	private void shootWitherSkull(LivingEntity target) {
		Level level = this.zombie.m_9236_();
		Vec3 aim = aimDirectionTo(target);

		WitherSkull skull = new WitherSkull(level, this.zombie, aim.f_82479_, aim.f_82480_, aim.f_82481_);
		// Spawns 0.2 below m_20188_ instead of at the zombie's feet.
		skull.m_6034_(this.zombie.m_20185_(), this.zombie.m_20188_() - 0.2D, this.zombie.m_20189_());
		level.m_7967_(skull);
	}

	private void shootFireCharge(LivingEntity target) {
		Level level = this.zombie.m_9236_();
		Vec3 aim = aimDirectionTo(target);

		LargeFireball fireball = new LargeFireball(level, this.zombie, aim.f_82479_, aim.f_82480_, aim.f_82481_, 1);
		fireball.m_6034_(this.zombie.m_20185_(), this.zombie.m_20188_() - 0.2D, this.zombie.m_20189_());
		level.m_7967_(fireball);
	}

	private void summonEvokerFangsLine(LivingEntity target) {
		Level level = this.zombie.m_9236_();
		Vec3 from = this.zombie.m_20182_();
		Vec3 to = target.m_20182_();

		double diffX = to.f_82479_ - from.f_82479_;
		double diffZ = to.f_82481_ - from.f_82481_;
		double distance = Math.sqrt(diffX * diffX + diffZ * diffZ);
		// When the zombie and target share a column, no fangs spawn, but the caller still sets the
		// 40-tick cooldown.
		if (distance < 0.0001D) {
			return;
		}

		double dirX = diffX / distance;
		double dirZ = diffZ / distance;
		// The line reaches a bit past the target.
		double extendedDistance = distance * EVOKER_FANGS_RANGE_MULTIPLIER;
		// Example: a distance of 10 extends to 13, and 13 / 1.5 = 8.67 rounds up to 9 fangs.
		int fangCount = Math.max(1, (int) Math.ceil(extendedDistance / EVOKER_FANGS_SPACING));
		// The fangs take their yaw in radians, as m_14136_ gives it, and convert it themselves.
		float facingYaw = (float) Mth.m_14136_(diffZ, diffX);

		for (int i = 0; i < fangCount; i++) {
			// Fangs sit at 1.5, 3.0, … and the last is clamped to the extended distance: the 9th
			// would be 13.5, so it is placed at 13.
			double placeDistance = Math.min(EVOKER_FANGS_SPACING * (i + 1), extendedDistance);
			double fangX = from.f_82479_ + dirX * placeDistance;
			double fangZ = from.f_82481_ + dirZ * placeDistance;
			// Each fang stands on the heightmap top of its own floored column, so the line follows
			// the terrain.
			int groundY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(fangX), (int) Math.floor(fangZ));
			// Staggered warmup makes the fangs erupt as a travelling wave.
			int warmupDelayTicks = (int) Math.round((i * EVOKER_FANGS_WARMUP_STEP_TICKS) / EVOKER_FANGS_WAVE_SPEED_MULTIPLIER);

			EvokerFangs fangs = new EvokerFangs(level, fangX, groundY, fangZ, facingYaw, warmupDelayTicks, this.zombie);
			fangs.m_20225_(true);
			level.m_7967_(fangs);

			// Each fang is tracked only after it has been added to the level.
			EvokerFangsSpeedHandler.track(fangs);
		}
	}

	private Vec3 aimDirectionTo(LivingEntity target) {
		Vec3 from = this.zombie.m_146892_();
		Vec3 to = target.m_146892_();
		// The direction runs eye to eye as a unit vector; each projectile takes its components as
		// its motion direction.
		return to.m_82546_(from).m_82541_();
	}

	private int randomBetween(int minInclusive, int maxExclusive) {
		RandomSource random = this.zombie.m_217043_();
		// maxExclusive must be greater than minInclusive; with 40 and 60 this is 40 +
		// m_188503_(20).
		return minInclusive + random.m_188503_(maxExclusive - minInclusive);
	}
}
