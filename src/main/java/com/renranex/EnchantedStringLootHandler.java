/*
 * When a Spider's drops are collected, this handler rolls the spider's own random source once. On
 * a roll below 0.05, it appends one ENCHANTED_STRING item entity at the spider's position to the
 * drop list, alongside the normal drops.
 */
package com.renranex;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * スパイダー撃破時に、低確率でエンチャントされた糸を1本ドロップさせるハンドラ。
 * <p>
 * アノテーション既定値(FORGEバス)を使用する。
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class EnchantedStringLootHandler {
    /** スパイダー1体あたりのドロップ確率(5%) */
    private static final float DROP_CHANCE = 0.05f;

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // The instanceof check also matches subclasses of Spider, so those entities roll too.
        if (!(event.getEntity() instanceof Spider spider)) {
            return;
        }
        // nextFloatは[0, 1)の乱数を返すので、これで判定すれば指定した確率でドロップとなる
        if (spider.m_217043_().m_188501_() >= DROP_CHANCE) {
            // For example, a roll of 0.03 continues to the drop, while 0.05 or higher returns.
            return;
        }
        ItemStack drop = new ItemStack(ModItems.ENCHANTED_STRING.get());
        // The entity is only created here and added to the event's list below, and the drop
        // handling that follows spawns it.
        ItemEntity itemEntity = new ItemEntity(
                spider.m_9236_(),
                spider.m_20185_(),
                spider.m_20186_(),
                spider.m_20189_(),
                drop
        );
        // ドロップ一覧に追加する
        event.getDrops().add(itemEntity);
    }
}
