// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets {
    // null for a widget that is not shown.
    public static Widget get(WidgetInfo info) {
        return Client.widgets.get(info);
    }
}
