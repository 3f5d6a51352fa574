/*
 * On each entity joining a level, keeps only Skeleton instances whose m_6095_() equals
 * EntityType.f_20524_, removes goals matching RangedBowAttackGoal from f_21345_ and adds a
 * SkeletonSpreadShotGoal at priority 4.
 */
package com.renranex;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_hell_mobs")
public class SkeletonAttackGoalHandler {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof Skeleton skeleton)) {
            return;
        }
        // Only target plain skeletons, not subclasses
        if (entity.m_6095_() != EntityType.f_20524_) {
            return;
        }

        // The predicate matches only RangedBowAttackGoal, so the SkeletonSpreadShotGoal added
        // next, which extends Goal directly, is not matched.
        skeleton.f_21345_.m_262460_(
            goal -> goal instanceof RangedBowAttackGoal
        );
        // Replace the bow attack with the spread shot goal
        skeleton.f_21345_.m_25352_(4, new SkeletonSpreadShotGoal(skeleton));
    }
}
