/*
 * Swaps a creeper's AI each time any entity joins a level. The target selector loses every
 * NearestAttackableTargetGoal and gains CreeperAggressiveTargetGoal. The goal selector loses
 * MeleeAttackGoal and SwellGoal and gains CreeperMegaLeapGoal. The removal runs before the
 * insertion because the new target goal is itself a NearestAttackableTargetGoal subclass and would
 * otherwise be caught by the same instanceof filter. The swap runs again on every join event,
 * including a load.
 */
package com.renranex;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * クリーパーがレベルに参加したときに、独自AIゴールを差し込むハンドラ。
 * <ul>
 *   <li>バニラのターゲットゴール (NearestAttackableTargetGoal) を独自のターゲットゴールに差し替える</li>
 *   <li>バニラの近接攻撃ゴール (MeleeAttackGoal) と自爆ゴール (SwellGoal) を除去し、大ジャンプ攻撃ゴールを追加する</li>
 * </ul>
 * ターゲットゴールは<b>優先度2</b>、大ジャンプ攻撃ゴールは<b>優先度4</b>で登録する。
 *
 * <p>{@link Mod.EventBusSubscriber} のデフォルト設定({@code Bus.FORGE})を使用し、Forgeイベントバスに登録される。</p>
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class CreeperGoalHandler {

    /**
     * エンティティがレベルに参加するたびにコールされ、クリーパーであれば独自ゴールを注入する。
     * @param event エンティティがワールドにロード/スポーンされた際に発火するForgeイベント
     */
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // The event fires for every entity type, so the check below is the only filter.
        Entity entity = event.getEntity();
        // The pattern binding gives the typed creeper whose goal selectors are edited, and any
        // other entity leaves untouched.
        if (!(entity instanceof Creeper creeper)) {
            return;
        }

        // 既存のバニラ NearestAttackableTargetGoal を除去。
        creeper.f_21346_.m_262460_(goal -> goal instanceof NearestAttackableTargetGoal);
        // 独自ターゲットゴールを再注入
        creeper.f_21346_.m_25352_(2, new CreeperAggressiveTargetGoal(creeper));

        // 既存のバニラ MeleeAttackGoal（接近）を除去。
        creeper.f_21345_.m_262460_(goal -> goal instanceof MeleeAttackGoal);
        // 大ジャンプ攻撃ゴールを追加（優先度4）
        creeper.f_21345_.m_25352_(4, new CreeperMegaLeapGoal(creeper));
        // 既存のバニラ SwellGoal（自爆の溜め）を除去。
        creeper.f_21345_.m_262460_(goal -> goal instanceof SwellGoal);
    }
}
