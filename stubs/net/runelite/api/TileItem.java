// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem implements Locatable {
    private final int id;
    private final String name;
    private final int quantity;
    private final boolean stackable;
    private final WorldPoint worldLocation;

    public TileItem(int id, String name, int quantity, boolean stackable, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.stackable = stackable;
        this.worldLocation = worldLocation;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isStackable() {
        return stackable;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void interact(String... options) {
        Client.interact(this, options);
    }

    @Override
    public String toString() {
        return "ground item " + id + " x" + quantity + " at " + worldLocation;
    }
}
