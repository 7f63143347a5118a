// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.game;

import net.runelite.api.Client;

public class Prices {
    // 0 for an item with no known price.
    public static int getItemPrice(int id) {
        return Client.prices.getOrDefault(id, 0);
    }
}
