/*
 * When an entity of exactly type EntityType.f_20479_ joins a level, two goals are added to its
 * f_21345_: SpiderMergeGoal with 2 and SpiderPurgeGoal with 0.
 */
package com.renranex;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SpiderTowerBehaviorHandler {
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        // The exact type check skips Spider subclasses whose m_6095_ is a different type.
        if (!(entity instanceof Spider spider) || entity.m_6095_() != EntityType.f_20479_) {
            return;
        }

        spider.f_21345_.m_25352_(2, new SpiderMergeGoal(spider));
        spider.f_21345_.m_25352_(0, new SpiderPurgeGoal(spider));
    }
}
