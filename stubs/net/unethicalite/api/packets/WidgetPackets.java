// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.packets;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;

public class WidgetPackets {
    public static void widgetFirstOption(Widget widget) {
        // This only passes text to Client.act, while the library sends a widget action packet.
        Client.act("first option on widget " + widget.getId());
    }
}
