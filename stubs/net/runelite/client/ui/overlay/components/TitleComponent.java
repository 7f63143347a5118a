// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity {
    private final String text;
    @Builder.Default
    private final Color color = Color.WHITE;

    @Override
    public String render(Graphics2D graphics, int x, int y, int width) {
        String shown = Objects.toString(text, "");
        graphics.setColor(color);
        graphics.drawString(shown, x + (width - graphics.getFontMetrics().stringWidth(shown)) / 2, y);
        return shown;
    }
}
