// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
    PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC);

    private final WidgetInfo widgetInfo;

    Prayer(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }
}
