/*
 * This anvil recipe applies when the left slot holds exactly one Items.f_42517_ and the right slot
 * holds ENCHANTED_STRING. It produces an Items.f_42690_ stack carrying ModEnchantments.SPIDERWEB
 * at level 1, for one experience level and one string. Any other combination returns without
 * touching the event, so the anvil keeps its normal result.
 */
package com.renranex;

import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 鉄床で本1冊に{@link EnchantedStringItem}を重ねると、
 * {@link ModEnchantments#SPIDERWEB}のエンチャント(レベル1)が付いた
 * エンチャントブックを生成するハンドラ。
 * <p>
 * {@link AnvilUpdateEvent}の出力を直接上書きする。
 */
@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class EnchantedStringAnvilHandler {
    /** 合成コスト(経験値レベル消費) */
    private static final int LEVEL_COST = 1;
    /** 素材の消費数 */
    private static final int MATERIAL_COST = 1;

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // 本1冊 + エンチャントされた糸 の組み合わせでのみ発動
        if (left.m_41720_() != Items.f_42517_
                || left.m_41613_() != 1) {
            return;
        }
        // The right stack's count is not checked, because setMaterialCost takes only one string
        // from it.
        if (right.m_41720_() != ModItems.ENCHANTED_STRING.get()) {
            return;
        }

        ItemStack output = new ItemStack(Items.f_42690_);
        // The new stack starts without enchantments, so SPIDERWEB at level 1 is the only one
        // written onto it.
        EnchantedBookItem.m_41153_(
                output,
                new EnchantmentInstance(
                        ModEnchantments.SPIDERWEB.get(), 1
                )
        );

        // The three setters together define the result: the output shown, one level charged and
        // one right-slot item consumed.
        event.setOutput(output);
        event.setCost(LEVEL_COST);
        event.setMaterialCost(MATERIAL_COST);
    }
}
