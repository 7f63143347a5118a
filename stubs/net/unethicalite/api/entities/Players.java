// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.Player;

public class Players {
    public static Player getLocal() {
        return Client.localPlayer;
    }

    // The local player is among the candidates.
    public static Player getNearest(Predicate<Player> filter) {
        List<Player> all = new ArrayList<>(Client.players);
        all.add(Client.localPlayer);
        return Client.nearest(all, filter);
    }
}
