// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    @Override
    public String render(Graphics2D graphics, int x, int y, int width) {
        String shownLeft = Objects.toString(left, "");
        String shownRight = Objects.toString(right, "");
        graphics.setColor(Color.WHITE);
        graphics.drawString(shownLeft, x, y);
        graphics.drawString(shownRight, x + width - graphics.getFontMetrics().stringWidth(shownRight), y);
        return shownLeft + " " + shownRight;
    }
}
