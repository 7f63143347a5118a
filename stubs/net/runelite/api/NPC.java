// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    private final int id;
    private final int size;

    public NPC(int id, String name, WorldPoint worldLocation, int size) {
        super(name, worldLocation);
        this.id = id;
        this.size = size;
    }

    public int getId() {
        return id;
    }

    // The south-west tile is the NPC's location.
    public WorldArea getWorldArea() {
        return new WorldArea(getWorldLocation(), size, size);
    }

    @Override
    public String toString() {
        return "NPC " + id + " at " + getWorldLocation();
    }
}
