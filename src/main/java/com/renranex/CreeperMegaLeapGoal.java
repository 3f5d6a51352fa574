/*
 * Once the creeper has a living target, this goal strikes lightning on the creeper and spends 40
 * ticks first turning toward the target and then locking onto it. When the creeper stands on
 * ground, it launches on a ballistic arc toward the spot the target held at launch and detonates
 * when the landing checks pass. m_8056_ resets the phase state and strikes the bolt, and m_8037_
 * drives the phases each tick through hasLeaped and warmupTicksRemaining. performMegaLeap reads
 * the position that rememberTargetPosition stores immediately before it. The blast goes through
 * the creeper's own explodeCreeper by reflection with a doubled radius, or through Level#m_254849_
 * when either reflective handle is null or the reflective call throws.
 */
package com.renranex;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.slf4j.Logger;

/**
 * クリーパーの大ジャンプ攻撃AIゴール。
 * <p>
 * ターゲットが生存している間に動作し、開始時にクリーパーの位置へ見た目のみの雷を落とす。
 *
 * <h3>AIの3フェーズ構成</h3>
 * <ol>
 *   <li><b>準備(WARMUP, 合計2秒)</b>:
 *     <ul>
 *       <li>最初の1秒(20tick)は徐々にターゲット方向へ向く</li>
 *       <li>その後の1秒(20tick)は完全にターゲットへ向きをロックする</li>
 *     </ul>
 *   </li>
 *   <li><b>跳躍</b>: 準備完了時に地面にいれば、ターゲットの位置へ向かって大ジャンプ</li>
 *   <li><b>着地爆発</b>: 着地・水平方向の衝突・水中のいずれかで威力2倍の爆発</li>
 * </ol>
 */
public class CreeperMegaLeapGoal extends Goal {

    /** 準備の2秒を2つのフェーズに分けたときの1フェーズあたりのtick数(20tick = 1秒) */
    private static final int AIM_TURN_TICKS = 20;
    /**
     * This is the lock phase: elapsed warm-up ticks 21 to 40 face the target exactly.
     */
    private static final int AIM_HOLD_TICKS = 20;
    /** 準備の合計tick数 */
    private static final int TARGET_ACQUIRED_WARMUP_TICKS = AIM_TURN_TICKS + AIM_HOLD_TICKS;
    /**
     * The launch solve assumes that each tick subtracts this value from the vertical speed.
     */
    private static final double GRAVITY = 0.08;
    /**
     * This is the vertical speed multiplier per tick, and with GRAVITY it fixes the terminal
     * velocity at -(0.08*0.98)/0.02 = -3.92.
     */
    private static final double AIR_VERTICAL_DRAG = 0.98;
    /**
     * This is the horizontal speed multiplier per tick, and the horizontal sum S(n) approaches
     * 1/(1-0.91) ≈ 11.1 blocks per unit of launch speed.
     */
    private static final double AIR_HORIZONTAL_DRAG = 0.91;
    /**
     * This gives the flight ticks per block of horizontal distance, so 20 blocks gives round(18.0)
     * = 18 ticks.
     */
    private static final double FLIGHT_TICKS_PER_BLOCK = 0.9;
    /**
     * This is the lower clamp, so a target 5 blocks away gets 10 ticks instead of round(4.5) = 5.
     */
    private static final int MIN_FLIGHT_TICKS = 10;
    /**
     * This is the upper clamp: round(d*0.9) exceeds 70 from about 78.3 blocks onward, and every
     * farther target shares the 70-tick flight.
     */
    private static final int MAX_FLIGHT_TICKS = 70;
    /**
     * This floor keeps a target straight above or below from causing a division by zero when the
     * direction is normalised.
     */
    private static final double MIN_HORIZONTAL_DISTANCE = 0.0001;
    /** 着地時爆発の威力倍率(通常の2倍) */
    private static final double EXPLOSION_POWER_MULTIPLIER = 2.0;
    private static final Logger LOGGER = LogUtils.getLogger();
    /** クリーパーの既定の爆発半径 */
    private static final int DEFAULT_EXPLOSION_RADIUS = 3;
    /**
     * Both handles are resolved once, when the class loads, and a null handle sends every
     * explosion straight to explodeCreeperFallback.
     */
    private static final Field EXPLOSION_RADIUS_FIELD = resolveExplosionRadiusField();
    private static final Method EXPLODE_CREEPER_METHOD = resolveExplodeCreeperMethod();

    /**
     * {@code Creeper#explosionRadius} フィールドをリフレクティブに解決する。
     * <p>
     * {@link net.minecraftforge.fml.util.ObfuscationReflectionHelper} 経由で解決する。
     * 失敗した場合は {@code null} を返し、{@link #explodeCreeper()}側でフォールバック処理に切り替える。
     *
     * @return フィールドのHandle、解決不能時は {@code null}
     */
    private static Field resolveExplosionRadiusField() {
        try {
            // The field is looked up by the name explosionRadius, and only RuntimeException is
            // caught, which yields null.
            return ObfuscationReflectionHelper.findField(Creeper.class, "explosionRadius");
        } catch (RuntimeException e) {
            LOGGER.warn(
                    "Creeperのexplosionradiusフィールドを取得できませんでした。爆発処理はフォールバック（デフォルト半径{}を使用）で続行します。",
                    DEFAULT_EXPLOSION_RADIUS, e
            );
            return null;
        }
    }

    /**
     * {@code Creeper#explodeCreeper()} プライベートメソッドをリフレクティブに解決する。
     * <p>
     * 着地時爆発でバニラの自爆処理を流用するために使う。
     * 失敗した場合は {@code null} を返し、{@link #explodeCreeper()} 側でフォールバック爆発に切り替える。
     *
     * @return メソッドのHandle、解決不能時は {@code null}
     */
    private static Method resolveExplodeCreeperMethod() {
        try {
            // explodeCreeper takes no parameters, so no parameter types are passed.
            return ObfuscationReflectionHelper.findMethod(Creeper.class, "explodeCreeper");
        } catch (RuntimeException e) {
            LOGGER.warn(
                    "Creeperのexplodecreeperメソッドを取得できませんでした。爆発処理はフォールバック（Level#explodeを直接呼び出す方式）で続行します。",
                    e
            );
            return null;
        }
    }

    private final Creeper creeper;
    /** 跳躍の着地目標となる座標(跳躍直前のターゲット位置) */
    private Vec3 rememberedTargetPos;
    /** 既に跳躍済みかどうか(trueなら、以降は着地判定だけを行う) */
    private boolean hasLeaped;
    /** 準備の残りtick数。0になったら跳躍可能。 */
    private int warmupTicksRemaining;

    /**
     * 指定のクリーパーに対する大ジャンプ攻撃ゴールを生成する。
     * <p>
     * 制御対象は移動・ジャンプ・視線回転の3つ。
     *
     * @param creeper 対象のクリーパー
     */
    public CreeperMegaLeapGoal(Creeper creeper) {
        this.creeper = creeper;
        // Claiming MOVE, JUMP and LOOK keeps other goals that use those flags from running
        // alongside this one, depending on priority.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    }

    /**
     * ゴールの開始可否判定。ターゲットが存在し生存している場合のみ開始可能。
     */
    public boolean m_8036_() {
        // The target comes from the target selector, where CreeperAggressiveTargetGoal sets it.
        LivingEntity target = this.creeper.m_5448_();
        return target != null && target.m_6084_();
    }

    /**
     * ゴールが継続可能かを判定する。
     */
    public boolean m_8045_() {
        // ターゲットが生存している間は継続する
        return this.m_8036_();
    }

    /**
     * ゴール開始時の初期化処理。
     */
    @Override
    public void m_8056_() {
        // Every start resets to a full 40-tick warm-up, so losing a target and regaining it
        // restarts the aim from the beginning.
        this.hasLeaped = false;
        this.warmupTicksRemaining = TARGET_ACQUIRED_WARMUP_TICKS;
        // 移動を止める
        this.creeper.m_21573_().m_26573_();
        // 一番初めに落雷を発生させる
        strikeLightningAtSelf();
    }

    /**
     * ゴール終了時に記録済みの内部状態をクリアする。
     */
    public void m_8041_() {
        // Only the position and the leap flag are cleared here, because m_8056_ re-initialises
        // warmupTicksRemaining on the next start.
        this.rememberedTargetPos = null;
        this.hasLeaped = false;
    }

    /**
     * 毎tickの更新を要求する。
     */
    public boolean m_183429_() {
        // The warm-up tick counts assume one m_8037_ call per game tick, which returning true
        // requests.
        return true;
    }

    /**
     * 毎tickの処理。状態に応じて、準備・跳躍・着地待機のいずれかを処理する。
     */
    @Override
    public void m_8037_() {
        LivingEntity target = this.creeper.m_5448_();
        // While the target is absent, nothing advances, including the warm-up countdown.
        if (target == null) {
            return;
        }
        // After launch, only the aim and the landing checks below run.
        if (this.hasLeaped) {
            // 跳躍済み。着地・水平方向の衝突・水中のいずれかで即座に爆発させる。
            this.creeper.m_21563_().m_24960_(target, 30f, 30f);
            // Any one of the three conditions triggers the blast, and performMegaLeap clears the
            // grounded flag at launch so this check is not already true just because the creeper
            // took off from the ground.
            if (this.creeper.m_20096_() || this.creeper.f_19862_ || this.creeper.m_20069_()) {
                // On a client-side level, explodeCreeper returns immediately, so only the server
                // detonates.
                this.explodeCreeper();
            }
            return;
        }

        if (this.warmupTicksRemaining > 0) {
            // The countdown runs from 40 to 0, so after the decrement ticksElapsed runs from 1 to
            // 40; for example, 39 remaining gives an elapsed value of 1.
            this.warmupTicksRemaining--;
            int ticksElapsed = TARGET_ACQUIRED_WARMUP_TICKS - this.warmupTicksRemaining;
            if (ticksElapsed <= AIM_TURN_TICKS) {
                // 最初の1秒は、残りの回転量を残りtick数で割って徐々にターゲットへ向く。
                int ticksRemainingInTurnPhase = AIM_TURN_TICKS - ticksElapsed + 1;
                // The divisor runs from 20 down to 1: an elapsed value of 1 gives 20, so the step
                // covers 1/20 of the gap, and an elapsed value of 20 gives 1, which closes the gap
                // exactly.
                this.rotateTowardTargetGradually(target, ticksRemainingInTurnPhase);
            } else {
                // 残り1秒は、ターゲットへ完全に向きをロックする。
                this.faceTargetExactly(target);
            }
            // The tick that brings the count to 0 still only aims, so the ground check and launch
            // happen on the 41st tick at the earliest.
            return;
        }

        // 準備完了後は常にターゲットへ完全に向き直す。
        this.faceTargetExactly(target);

        // 跳躍は地上にいるときのみ行う。
        if (!this.creeper.m_20096_()) {
            // 空中にいる状態では何もせず、着地を待つ。
            return;
        }

        // The stored position must exist before performMegaLeap reads it, and because it is
        // captured once, later target movement does not steer the jump.
        this.rememberTargetPosition();
        this.performMegaLeap();
        // The flag switches m_8037_ to the landing branch from the next tick onward.
        this.hasLeaped = true;
    }

    /**
     * 現在のヨー/ピッチから目標方向までの回転量を残りtick数で均等割りし、ターゲット方向へ少しずつ寄せる。
     * <p>
     * 準備の前半のみ呼ばれる。ちょうど {@code ticksRemainingInTurnPhase} tickの間に完全にターゲットへ向くようになる。
     *
     * @param target 向き合う対象
     * @param ticksRemainingInTurnPhase 回転に使えるtickの残り
     */
    private void rotateTowardTargetGradually(LivingEntity target, int ticksRemainingInTurnPhase) {
        Vec3 eyePos = this.creeper.m_146892_();
        Vec3 targetPos = target.m_146892_();

        float desiredYaw = getYRotTo(eyePos, targetPos);
        float desiredPitch = getXRotTo(eyePos, targetPos);

        // Yaw and pitch each step by the same fraction of their own gap, so both arrive on the
        // final turning tick.
        float newYaw = stepRotationToward(this.creeper.m_146908_(), desiredYaw, ticksRemainingInTurnPhase);
        float newPitch = stepRotationToward(this.creeper.m_146909_(), desiredPitch, ticksRemainingInTurnPhase);

        applyRotation(newYaw, newPitch);
    }

    /**
     * ターゲットをそのまま即座に向く。
     * <p>
     * 向きの値を直接上書きし、ヨー/ボディ/ヘッドの向きも合わせて更新する。
     *
     * @param target 向き合う対象
     */
    private void faceTargetExactly(LivingEntity target) {
        Vec3 eyePos = this.creeper.m_146892_();
        Vec3 targetPos = target.m_146892_();

        float yaw = getYRotTo(eyePos, targetPos);
        float pitch = getXRotTo(eyePos, targetPos);

        this.applyRotation(yaw, pitch);
    }

    /**
     * 値として渡された向き(ヨー/ピッチ)をクリーパーの向き関連フィールドに一括適用する。
     *
     * @param yaw ヨー(水平方向の向き)
     * @param pitch ピッチ(上下方向の向き)
     */
    private void applyRotation(float yaw, float pitch) {
        // The same yaw goes to all three setters, which are the entity, body and head per
        // faceTargetExactly's doc, so that none of them keeps an older angle.
        this.creeper.m_146922_(yaw);
        this.creeper.m_5616_(yaw);
        this.creeper.m_5618_(yaw);
        this.creeper.m_146926_(pitch);
    }

    /**
     * 現在角度から目標角度までを {@code ticksRemaining} の残tickで等分して移動した後の角度を返す。
     * <p>
     * {@link Mth#m_14177_}による差分正規化で -180〜+180 度範囲内の最短回転に持ち込むため、
     * 360/-360 をまたぐような角度差でも最短経路で回る。
     *
     * @param currentDegrees 現在の角度
     * @param desiredDegrees ターゲット方向の角度
     * @param ticksRemaining 回転に使えるtick数(>=1)
     * @return 1tick分回転した後の角度
     */
    private static float stepRotationToward(float currentDegrees, float desiredDegrees, int ticksRemaining) {
        // The difference is wrapped before dividing: for current 170 and desired -170, the raw
        // value is -340, which wraps to 20; with 4 ticks left the step is 5, so the result is 175.
        float delta = Mth.m_14177_(desiredDegrees - currentDegrees);
        return currentDegrees + delta / ticksRemaining;
    }

    /**
     * 視線の始点(from)からターゲット(to)方向の水平面上のヨー角を計算する。
     *
     * @param from 視点
     * @param to 対象点
     * @return 水平方向の角度(度)
     */
    private static float getYRotTo(Vec3 from, Vec3 to) {
        double diffX = to.f_82479_ - from.f_82479_;
        double diffZ = to.f_82481_ - from.f_82481_;
        // The result is converted from radians to degrees and then shifted by 90 so that it is in
        // the same frame as the creeper's yaw.
        return (float)(Mth.m_14136_(diffZ, diffX) * (180.0 / Math.PI)) - 90.0F;
    }

    /**
     * 視線の始点(from)からターゲット(to)方向の垂直面上のピッチ角を計算する。
     *
     * @param from 視点
     * @param to 対象点
     * @return 垂直方向の角度(度)、-90(真上)〜+90(真下)の範囲
     */
    private static float getXRotTo(Vec3 from, Vec3 to) {
        double diffX = to.f_82479_ - from.f_82479_;
        double diffY = to.f_82480_ - from.f_82480_;
        double diffZ = to.f_82481_ - from.f_82481_;
        // The horizontal length is the second argument, so pitch depends on the rise over the flat
        // distance, whatever the compass direction.
        double horizontalDistance = Math.sqrt(diffX * diffX + diffZ * diffZ);
        // 上向きが負のピッチ値になるため符号反転
        return (float)-(Mth.m_14136_(diffY, horizontalDistance) * (180.0 / Math.PI));
    }

    /**
     * クリーパーの現在位置に見た目のみのライトニングボルトを生成する。
     * <p>
     * クライアント側では何もしない。
     */
    private void strikeLightningAtSelf() {
        Level level = this.creeper.m_9236_();
        if (level.f_46443_) {
            // クライアント側では何もしない
            return;
        }

        // The bolt is placed at the creeper's current position and added to the level as a normal
        // entity.
        LightningBolt lightning = new LightningBolt(EntityType.f_20465_, level);
        lightning.m_6034_(
                this.creeper.m_20185_(), this.creeper.m_20186_(), this.creeper.m_20189_()
        );
        lightning.m_20874_(true);
        level.m_7967_(lightning);
    }

    /**
     * リフレクションでクリーパーの{@code explosionRadius}フィールドを2倍に差し替えてから
     * {@code explodeCreeper()}を呼ぶことで、バニラの自爆処理のまま威力を通常の2倍にする。
     * <p>
     * リフレクションの解決や呼び出しに失敗した場合は、{@link #explodeCreeperFallback()}による
     * {@link Level#m_254849_}の直接呼び出しに切り替える。
     */
    private void explodeCreeper() {
        Level level = this.creeper.m_9236_();
        if (level.f_46443_) {
            // クライアント側では何もしない
            return;
        }

        // Both handles are needed: a raised radius without the method would never detonate, and
        // the method alone would use the normal radius.
        if (EXPLOSION_RADIUS_FIELD != null && EXPLODE_CREEPER_METHOD != null) {
            try {
                // The boost is written into the creeper's own field, so explodeCreeper reads it;
                // for example, a base of 3 gives round(6.0) = 6.
                int baseRadius = EXPLOSION_RADIUS_FIELD.getInt(this.creeper);
                int boostedRadius = (int) Math.round(baseRadius * EXPLOSION_POWER_MULTIPLIER);
                EXPLOSION_RADIUS_FIELD.setInt(this.creeper, boostedRadius);
                // An exception thrown inside explodeCreeper arrives wrapped in
                // InvocationTargetException, a ReflectiveOperationException, so it also ends in
                // the fallback.
                EXPLODE_CREEPER_METHOD.invoke(this.creeper);
                // Returning here keeps the fallback from producing a second explosion.
                return;
            } catch (ReflectiveOperationException e) {
                LOGGER.warn(
                        "クリーパーの自爆処理（リフレクション経由）の呼び出しに失敗しました。フォールバック処理へ切り替えます。", e
                );
            }
        }

        this.explodeCreeperFallback();
    }

    /**
     * {@link #explodeCreeper()}のリフレクション呼び出しが使えないときのフォールバック爆発。
     * <p>
     * {@code explosionRadius}を参照して威力を組み立て(取得できなければデフォルト半径{@value #DEFAULT_EXPLOSION_RADIUS}を使う)、
     * {@link Level#m_254849_}でクリーパーの位置に爆発を発生させてから{@link Creeper#m_146870_()}で即消去する。
     * 帯電時は威力をさらに2倍にし、mobGriefingが無効ならブロックを壊さない。
     */
    private void explodeCreeperFallback() {
        Level level = this.creeper.m_9236_();

        // The radius starts at 3 and takes the field's value when it can be read, so a failed read
        // keeps 3.
        int baseRadius = DEFAULT_EXPLOSION_RADIUS;
        if (EXPLOSION_RADIUS_FIELD != null) {
            try {
                baseRadius = EXPLOSION_RADIUS_FIELD.getInt(this.creeper);
            } catch (ReflectiveOperationException ignored) {
                // 取得できない場合はデフォルト半径のまま続行する
            }
        }

        float poweredMultiplier = this.creeper.m_7090_() ? 2.0f : 1.0f;
        // For example, with radius 3 and m_7090_ false the power is 3*2.0*1 = 6.0, and with
        // m_7090_ true it is 12.0.
        float power = (float)(baseRadius * EXPLOSION_POWER_MULTIPLIER) * poweredMultiplier;

        GameRules rules = level.m_46469_();
        boolean mobGriefing = rules.m_46207_(GameRules.f_46132_);
        // When mobGriefing is off, NONE is passed so that the blast breaks no blocks.
        Level.ExplosionInteraction interaction = mobGriefing
                ? Level.ExplosionInteraction.MOB
                : Level.ExplosionInteraction.NONE;

        level.m_254849_(
                this.creeper,
                this.creeper.m_20185_(),
                this.creeper.m_20186_(),
                this.creeper.m_20189_(),
                power,
                interaction
        );
        // The creeper is discarded right after its blast, so it cannot keep running this goal.
        this.creeper.m_146870_();
    }

    /**
     * 跳躍の着地目標として、現在のターゲット位置を記録する。
     */
    private void rememberTargetPosition() {
        LivingEntity target = this.creeper.m_5448_();
        if (target != null) {
            // Nothing is stored when there is no target, and performMegaLeap then returns without
            // setting a velocity.
            this.rememberedTargetPos = target.m_20182_();
        }
    }

    /**
     * 記録済みのターゲット座標に向かって放物線の大ジャンプを実行する。
     * <p>
     * 1tickごとの重力({@value #GRAVITY})と空気抵抗(縦{@value #AIR_VERTICAL_DRAG}/横{@value #AIR_HORIZONTAL_DRAG})を
     * 等比級数の和で近似し、指定の飛行tick数でターゲット位置に届く初速を逆算する。
     * 飛行tick数は水平距離に{@value #FLIGHT_TICKS_PER_BLOCK}を掛けて求め、
     * {@value #MIN_FLIGHT_TICKS}〜{@value #MAX_FLIGHT_TICKS}にクランプする。
     */
    private void performMegaLeap() {
        if (this.rememberedTargetPos == null) {
            return;
        }

        // The same position getter is used here as for the stored target, so diffY compares like
        // with like.
        Vec3 from = this.creeper.m_20182_();
        Vec3 to = this.rememberedTargetPos;

        double diffX = to.f_82479_ - from.f_82479_;
        double diffY = to.f_82480_ - from.f_82480_;
        double diffZ = to.f_82481_ - from.f_82481_;

        double horizontalDistance = Math.sqrt(diffX * diffX + diffZ * diffZ);
        if (horizontalDistance < MIN_HORIZONTAL_DISTANCE) {
            // ほぼ真上・真下の場合のゼロ除算回避
            horizontalDistance = MIN_HORIZONTAL_DISTANCE;
        }

        // These form a unit direction in the horizontal plane, and the clamped distance keeps them
        // finite for a vertical target.
        double dirX = diffX / horizontalDistance;
        double dirZ = diffZ / horizontalDistance;

        // 飛行時間の概算(水平距離をtick数へ換算)
        int flightTicks = (int) Math.round(horizontalDistance * FLIGHT_TICKS_PER_BLOCK);
        // For example, 20 blocks gives round(18.0) = 18 ticks, which is inside 10..70, and 5
        // blocks gives 5, which is raised to 10.
        flightTicks = Mth.m_14045_(flightTicks, MIN_FLIGHT_TICKS, MAX_FLIGHT_TICKS);

        // 水平: D = vx * S(n)、S(n) = (1 - 0.91^n) / (1 - 0.91)
        double horizontalDecaySum = (1.0 - Math.pow(AIR_HORIZONTAL_DRAG, flightTicks)) / (1.0 - AIR_HORIZONTAL_DRAG);
        // Worked for 20 blocks with n = 18: 0.91^18 ≈ 0.183, so S ≈ 0.817/0.09 ≈ 9.08, and the
        // horizontal speed is about 2.20 blocks per tick.
        double horizontalSpeed = horizontalDistance / horizontalDecaySum;

        // 垂直: 終端速度を用いて、n tick後の変位が dy になる初速を逆算する
        double terminalVelocity = -(GRAVITY * AIR_VERTICAL_DRAG) / (1.0 - AIR_VERTICAL_DRAG);
        double verticalDecaySum = (1.0 - Math.pow(AIR_VERTICAL_DRAG, flightTicks)) / (1.0 - AIR_VERTICAL_DRAG);
        // Displacement after n ticks is modelled as n*vt + (v0 - vt)*S(n) and solved for v0; for n
        // = 18 and dy = 0, 0.98^18 ≈ 0.695, S ≈ 15.24, and v0 = -3.92 + 70.56/15.24 ≈ 0.71.
        double verticalSpeed = terminalVelocity + (diffY - flightTicks * terminalVelocity) / verticalDecaySum;

        Vec3 leapVelocity = new Vec3(dirX * horizontalSpeed, verticalSpeed, dirZ * horizontalSpeed);

        // 速度を直接設定して同期させ、接地フラグを解除する。
        this.creeper.m_20256_(leapVelocity);
        this.creeper.f_19812_ = true;
        this.creeper.m_6853_(false);
    }
}
