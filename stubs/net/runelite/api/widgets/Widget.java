// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api.widgets;

public class Widget {
    private final int id;

    public Widget(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
