/*
 * Overlay that paints every tile ShamanHelper reports as an attack tile, in red, on each frame.
 */
package app.shaman.tasks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

// Outlines the tiles around the spawns, where FightTask holds its fire.
public class ShamanOverlay extends Overlay {

    private final ShamanHelper helper;

    @Inject
    public ShamanOverlay(ShamanHelper helper) {
        this.helper = helper;
        // DYNAMIC draws in scene space, which OverlayUtil.renderTile needs to place each tile at
        // its world point.
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        for (List<WorldPoint> tiles : helper.getAttackTiles()) {
            for (WorldPoint tile : tiles) {
                OverlayUtil.renderTile(graphics, tile, Color.RED);
            }
        }
        // Null size: the overlay layout has nothing to reserve space for.
        return null;
    }
}
