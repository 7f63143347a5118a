// Stand-in for the game client that loads this plug-in: no registry serves it.
// It has no 3D scene: a tile is drawn top-down, as a square of TILE_SIZE pixels, with the local player's tile
// at the centre of the canvas, the clip the client sets on the graphics.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public class OverlayUtil {
    public static final int TILE_SIZE = 8;

    public static void renderTile(Graphics2D graphics, WorldPoint tile, Color color) {
        WorldPoint centre = Client.localPlayer.getWorldLocation();
        if (tile.getPlane() != centre.getPlane()) {
            return;
        }
        Rectangle bounds = graphics.getClipBounds();
        int x = bounds.width / 2 + (tile.getX() - centre.getX()) * TILE_SIZE;
        int y = bounds.height / 2 - (tile.getY() - centre.getY()) * TILE_SIZE;
        graphics.setColor(color);
        graphics.drawRect(x, y, TILE_SIZE - 1, TILE_SIZE - 1);
    }
}
