/*
 * This handler speeds up evoker fangs registered through track by ticking each one a second time
 * at the end of every server tick, and it drops an entry once its fangs are no longer alive. The
 * same static list decides which fangs count: their damage adds slowness, and the first time their
 * spike flag reads true, each entry plays a quieter substitute sound once. Nothing in this class
 * calls track, so fangs that are never registered keep vanilla behaviour.
 */
package com.renranex;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.slf4j.Logger;

/**
 * 登録された{@link EvokerFangs}の動作をバニラの2倍速にするハンドラ。
 *
 * <ol>
 *   <li>{@link #track(EvokerFangs)}で登録された牙を内部トラッキングリストに保持する。</li>
 *   <li>{@link TickEvent.ServerTickEvent}の終了時に、登録された牙をもう1tick進めることで2倍速にする。</li>
 *   <li>{@code sentSpikeEvent}フラグをリフレクションで検出した時点で、代替音を1回だけ再生する。
 *       リフレクション失敗時はこの機能のみを無効化して続行する。</li>
 *   <li>{@link LivingHurtEvent}で登録された牙による攻撃を検出したら、被弾者に移動速度低下を付与する。</li>
 * </ol>
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class EvokerFangsSpeedHandler {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** 代替音の音量 */
    private static final float SUBSTITUTE_SOUND_VOLUME = 0.6f;
    /** 移動速度低下の効果時間(tick) */
    private static final int SLOWNESS_DURATION_TICKS = 40;
    /** 移動速度低下の効果レベル(0始まり) */
    private static final int SLOWNESS_AMPLIFIER = 4;

    /** {@code EvokerFangs#sentSpikeEvent}フィールド。解決不能時は {@code null} */
    private static final Field SENT_SPIKE_EVENT_FIELD = resolveSentSpikeEventField();

    private static Field resolveSentSpikeEventField() {
        try {
            // The field is looked up by the name f_36917_, and if that fails only the sound
            // feature turns off, because hasSentSpikeEvent then always returns false.
            return ObfuscationReflectionHelper.findField(
                    EvokerFangs.class,
                    "f_36917_"
            );
        } catch (RuntimeException e) {
            LOGGER.warn(
                    "EvokerFangsのsentSpikeEventフィールドを取得できませんでした。"
                    + "噛みつき検知による代替サウンド再生（音量0.6倍化）機能のみを無効化して続行します（速度2倍化・被弾時の移動速度低下付与など、他の機能には影響しません）。",
                    e
            );
            return null;
        }
    }

    /** 2倍速で動かす牙の一覧。 */
    private static final List<TrackedFangs> trackedFangs = new ArrayList<>();

    /**
     * 牙をトラッキング対象に登録する。
     *
     * @param fangs 登録する牙
     */
    public static void track(EvokerFangs fangs) {
        // There is no duplicate check, so tracking the same fangs twice adds two entries and the
        // extra tick runs once per entry.
        trackedFangs.add(new TrackedFangs(fangs));
    }

    /**
     * サーバティックの終了時に、登録された牙を1tickずつ追加で進める。
     * 消滅した牙は一覧から除去し、牙が攻撃を発した時点で代替音を1回だけ再生する。
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase runs, so the extra tick follows the fangs' normal tick within the
        // same server tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (trackedFangs.isEmpty()) {
            return;
        }

        // An explicit Iterator lets dead entries be removed mid-loop without a
        // ConcurrentModificationException.
        Iterator<TrackedFangs> iterator = trackedFangs.iterator();
        while (iterator.hasNext()) {
            TrackedFangs tracked = iterator.next();
            EvokerFangs fangs = tracked.fangs;
            // Dead fangs leave the list here, after which their damage no longer counts as tracked
            // for slowness.
            if (!fangs.m_6084_()) {
                iterator.remove();
                continue;
            }
            // This second m_8119_ call, together with the normal tick, advances the fangs twice
            // per server tick.
            fangs.m_8119_();

            // The check runs after the extra tick, so a flag set by either tick is seen, and
            // soundPlayed limits each entry to one play even if the flag stays true.
            if (!tracked.soundPlayed && hasSentSpikeEvent(fangs)) {
                playSubstituteSound(fangs);
                tracked.soundPlayed = true;
            }
        }
    }

    /**
     * 登録された牙によるダメージであれば、被弾者に移動速度低下を付与する。
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        Entity sourceEntity = source.m_7640_();
        // Damage from any source entity other than EvokerFangs exits here.
        if (!(sourceEntity instanceof EvokerFangs fangs)) {
            return;
        }
        // Matching is by reference against the current list, so only fangs still alive at the last
        // server tick qualify.
        if (!isTrackedFangs(fangs)) {
            return;
        }

        LivingEntity hurtEntity = event.getEntity();
        // The amplifier is zero-based, so 4 means slowness level 5, lasting 40 ticks.
        hurtEntity.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_,
                SLOWNESS_DURATION_TICKS,
                SLOWNESS_AMPLIFIER
        ));
    }

    /** 指定の牙がトラッキング対象かどうかを返す。 */
    private static boolean isTrackedFangs(EvokerFangs fangs) {
        // This is a linear scan per hurt event, and its cost grows with the number of tracked
        // fangs.
        for (TrackedFangs tracked : trackedFangs) {
            if (tracked.fangs == fangs) {
                return true;
            }
        }
        return false;
    }

    /**
     * 牙の{@code sentSpikeEvent}フラグを返す。リフレクションが使えない場合は {@code false}。
     */
    private static boolean hasSentSpikeEvent(EvokerFangs fangs) {
        // A null field means the lookup failed at class load, and the feature then stays off.
        if (SENT_SPIKE_EVENT_FIELD == null) {
            return false;
        }
        try {
            return SENT_SPIKE_EVENT_FIELD.getBoolean(fangs);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * 牙の位置で代替音を再生する。
     */
    private static void playSubstituteSound(EvokerFangs fangs) {
        Level level = fangs.m_9236_();
        // 0.85〜1.05の乱数ピッチ
        float pitch = level.m_213780_().m_188501_() * 0.2f + 0.85f;
        level.m_6263_(
                null,
                fangs.m_20185_(),
                fangs.m_20186_(),
                fangs.m_20189_(),
                SoundEvents.f_11865_,
                fangs.m_5720_(),
                SUBSTITUTE_SOUND_VOLUME,
                pitch
        );
    }

    /**
     * トラッキング中の牙1つ分の状態ホルダ。{@code soundPlayed}で代替音が複数回鳴らないようにする。
     */
    private static final class TrackedFangs {
        final EvokerFangs fangs;
        /**
         * This starts false and is set true in onServerTick after the first substitute sound for
         * this entry.
         */
        boolean soundPlayed;

        TrackedFangs(EvokerFangs fangs) {
            this.fangs = fangs;
        }
    }
}
