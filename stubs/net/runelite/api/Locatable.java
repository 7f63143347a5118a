// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable {
    WorldPoint getWorldLocation();
}
