// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api.widgets;

public enum WidgetInfo {
    INVENTORY,
    MINIMAP_QUICK_PRAYER_ORB,
    PRAYER_PROTECT_FROM_MAGIC;

    public int getId() {
        return ordinal();
    }
}
