// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

public class World {
    private final int id;
    private final boolean members;
    private final boolean normal;

    // normal: a world of no special kind (no PvP, no tournament, ...).
    public World(int id, boolean members, boolean normal) {
        this.id = id;
        this.members = members;
        this.normal = normal;
    }

    public int getId() {
        return id;
    }

    public boolean isMembers() {
        return members;
    }

    public boolean isNormal() {
        return normal;
    }
}
