// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme {
    public static final Color BRAND_ORANGE = Color.ORANGE;
}
