// Plain stand-in for the game's Blocks: air and the cobweb the mod copies.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = new Block(new BlockBehaviour.Properties());
    public static final Block f_50033_ = new Block(new BlockBehaviour.Properties());
}
