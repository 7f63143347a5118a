// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api.events;

public class GameTick {
}
