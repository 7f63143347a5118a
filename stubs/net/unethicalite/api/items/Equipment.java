// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;

public class Equipment {
    public static Item fromSlot(EquipmentInventorySlot slot) {
        return Client.equipment.get(slot);
    }

    public static boolean contains(int id) {
        return Client.equipment.values().stream().anyMatch(item -> item.getId() == id);
    }
}
