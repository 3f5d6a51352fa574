// Plain stand-in for the game's ServerPlayer: a player with a game mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_;

    public ServerPlayer(Level level, GameType gameType) {
        super(level);
        this.f_8941_ = new ServerPlayerGameMode(gameType);
    }
}
