// Plain stand-in for the game's BlockPos: a block's integer coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
