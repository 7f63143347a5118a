// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    // Draws the entity as one line of text on the baseline y, between x and x + width; returns the text.
    String render(Graphics2D graphics, int x, int y, int width);
}
