// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    TOP_LEFT,
    BOTTOM_LEFT,
    DYNAMIC
}
