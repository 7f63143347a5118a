// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api.events;

import net.runelite.api.GameState;

public class GameStateChanged {
    private final GameState gameState;

    public GameStateChanged(GameState gameState) {
        this.gameState = gameState;
    }

    public GameState getGameState() {
        return gameState;
    }
}
