// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

public enum MenuAction {
    WIDGET_TARGET_ON_WIDGET;

    public int getId() {
        return ordinal();
    }
}
