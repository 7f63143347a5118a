// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public class Movement {
    // A new walk is due once the player has stopped moving.
    public static boolean shouldWalk() {
        return !Client.localPlayer.isMoving();
    }

    public static boolean walkTo(WorldPoint destination) {
        Client.act("walk to " + destination);
        // This is always true here, while the library's walkTo can return false when it cannot
        // walk.
        return true;
    }

    public static int getRunEnergy() {
        return Client.runEnergy;
    }

    public static boolean isStaminaBoosted() {
        return Client.staminaBoosted;
    }
}
