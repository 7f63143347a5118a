// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import net.runelite.api.coords.WorldPoint;

public class TileObject implements Locatable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;
    private final List<String> actions;

    public TileObject(int id, String name, WorldPoint worldLocation, String... actions) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public int distanceTo(Locatable other) {
        return worldLocation.distanceTo(other.getWorldLocation());
    }

    public void interact(String... options) {
        Client.interact(this, options);
    }

    @Override
    public String toString() {
        return "object " + id + " at " + worldLocation;
    }
}
