// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.TileItem;

public class TileItems {
    public static List<TileItem> getAll(Predicate<TileItem> filter) {
        return Client.tileItems.stream().filter(filter).collect(Collectors.toList());
    }

    public static TileItem getNearest(int... ids) {
        return Client.nearest(Client.tileItems, item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
    }
}
