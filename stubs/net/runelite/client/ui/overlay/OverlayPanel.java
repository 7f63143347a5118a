// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel extends Overlay {
    protected final PanelComponent panelComponent = new PanelComponent();

    public PanelComponent getPanelComponent() {
        return panelComponent;
    }

    // The panel is filled anew before each render, so its children go once drawn.
    @Override
    public Dimension render(Graphics2D graphics) {
        Dimension dimension = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return dimension;
    }
}
