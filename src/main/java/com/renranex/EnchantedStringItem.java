/*
 * This item reports an enchantment glint for every stack, so it always shines even though it
 * carries no enchantments.
 */
package com.renranex;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * エンチャントされた糸。常にエンチャントの輝きを表示するアイテム。
 */
public class EnchantedStringItem extends Item {

    public EnchantedStringItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // 常にエンチャントの輝きを表示する
        return true;
    }
}
