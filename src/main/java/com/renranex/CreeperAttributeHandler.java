package com.renranex;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * クリーパーの属性（追尾距離）をカスタムの値に上書きするハンドラ。
 * <p>
 * クリーパーの追尾距離を32ブロックにすることで、
 * {@link CreeperAggressiveTargetGoal} の検出範囲と一致させる。
 *
 * <p>{@link Mod.EventBusSubscriber} の {@link Mod.EventBusSubscriber.Bus#MOD} バスに自動登録される。</p>
 */
@Mod.EventBusSubscriber(
        modid = "the_hell_mobs",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class CreeperAttributeHandler {

    /**
     * 属性変更イベントを受け取り、クリーパーの追尾距離を32に上書きする。
     *
     * @param event Forge の属性変更イベント（Modイベントバスで発火する）
     */
    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        // 独自ゴール(CreeperAggressiveTargetGoal)の検出範囲と揃える。
        event.add(EntityType.f_20558_, Attributes.f_22277_, CreeperAggressiveTargetGoal.DETECTION_RANGE);
    }
}
