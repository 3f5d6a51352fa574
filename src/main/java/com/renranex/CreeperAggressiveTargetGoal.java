/*
 * Gives creepers a targeting goal that picks the nearest player, keeping the vanilla
 * nearest-target behaviour but replacing its targeting conditions so that detection always reaches
 * DETECTION_RANGE blocks. CreeperGoalHandler installs this goal, and CreeperAttributeHandler sets
 * the matching attribute value.
 */
package com.renranex;

import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;

/**
 * クリーパーに適用する敵対ターゲットAIゴール。
 * <p>
 * {@link NearestAttackableTargetGoal}を継承し、プレイヤーを対象とする。
 * ターゲット判定の条件を差し替え、検出範囲を常に{@value #DETECTION_RANGE}ブロックとする。
 */
public class CreeperAggressiveTargetGoal extends NearestAttackableTargetGoal<Player> {
    /** クリーパーがプレイヤーを検出する距離（ブロック単位）。 */
    static final double DETECTION_RANGE = 32.0;

    /**
     * The superclass constructor assigns f_26051_ itself, so this class can only override it after
     * super() returns.
     */
    public CreeperAggressiveTargetGoal(Creeper creeper) {
        // 第3引数は mustSee
        super(creeper, Player.class, true);
        // TargetingConditions（ターゲット判定の条件）は基底クラスのコンストラクタで組み立て済みのため、
        // 基底クラスの初期化後にフィールド `f_26051_` を直接書き換える。
        this.f_26051_ = TargetingConditions.m_148352_()
                .m_26883_(DETECTION_RANGE)
                .m_26893_();
    }
}
