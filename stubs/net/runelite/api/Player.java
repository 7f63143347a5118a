// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    public Player(String name, WorldPoint worldLocation) {
        super(name, worldLocation);
    }

    @Override
    public String toString() {
        return "player at " + getWorldLocation();
    }
}
