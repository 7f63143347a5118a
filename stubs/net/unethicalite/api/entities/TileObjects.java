// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects {
    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Client.nearest(Client.tileObjects, filter);
    }

    public static TileObject getNearest(int... ids) {
        return getNearest(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
    }

    public static TileObject getFirstAt(WorldPoint point, String... names) {
        return Client.tileObjects.stream()
                .filter(object -> object.getWorldLocation().equals(point) && Arrays.asList(names).contains(object.getName()))
                .findFirst().orElse(null);
    }
}
