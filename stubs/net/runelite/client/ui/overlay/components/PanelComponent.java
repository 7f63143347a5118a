// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private final List<String> renderedText = new ArrayList<>();
    // Insets: left, top, right and bottom.
    private Rectangle border = new Rectangle(4, 4, 4, 4);
    private Dimension preferredSize = new Dimension(130, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    // The text of each line drawn by the last render.
    public List<String> getRenderedText() {
        return renderedText;
    }

    public Dimension render(Graphics2D graphics) {
        renderedText.clear();
        int lineHeight = graphics.getFontMetrics().getHeight();
        int y = border.y;
        for (LayoutableRenderableEntity child : children) {
            y += lineHeight;
            renderedText.add(child.render(graphics, border.x, y, preferredSize.width - border.x - border.width));
        }
        return new Dimension(preferredSize.width, y + border.height);
    }
}
