/*
 * This class holds the block DeferredRegister for the the_hell_mobs namespace and registers
 * SPECIAL_COBWEB as a SpecialCobwebBlock built from the properties of Blocks.f_50033_. Like any
 * DeferredRegister, BLOCKS has to be attached to the mod event bus for the supplier to run.
 */
package com.renranex;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * このMODで追加する独自ブロックのDeferredRegister登録を行うクラス。
 *
 * <p>{@link SpecialCobwebBlock 特殊な蜘蛛の巣}を登録する。</p>
 */
public class ModBlocks {
    /**
     * Registered suppliers are lazy and run only when the block registry is filled, so no block
     * instance exists when this class loads.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS, "the_hell_mobs"
    );

    /** {@code Blocks.f_50033_}のプロパティを引き継いだ特殊な蜘蛛の巣ブロック。 */
    public static final RegistryObject<Block> SPECIAL_COBWEB = BLOCKS.register(
            "specialcobweb",
            () -> new SpecialCobwebBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50033_)
                            .m_222994_()
            )
    );
}
