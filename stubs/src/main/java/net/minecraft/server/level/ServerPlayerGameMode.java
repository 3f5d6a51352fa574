// Plain stand-in for the game's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private final GameType gameType;

    /**
     * Built from a game type here, whereas the game's constructor takes the player.
     */
    public ServerPlayerGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    public GameType m_9290_() {
        return gameType;
    }
}
