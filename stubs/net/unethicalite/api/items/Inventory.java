// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.Item;

public class Inventory {
    public static Item getFirst(Predicate<Item> filter) {
        return Client.inventory.stream().filter(filter).findFirst().orElse(null);
    }

    public static List<Item> getAll(Predicate<Item> filter) {
        return Client.inventory.stream().filter(filter).collect(Collectors.toList());
    }

    public static boolean contains(int id) {
        return getFirst(item -> item.getId() == id) != null;
    }

    public static boolean isFull() {
        return Client.inventory.size() >= Client.INVENTORY_SIZE;
    }
}
