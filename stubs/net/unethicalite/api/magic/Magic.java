// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.magic;

import net.runelite.api.Client;

public class Magic {
    public static void cast(SpellBook.Standard spell) {
        // This only passes text to Client.act, while the library casts the spell.
        Client.act("cast " + spell);
    }
}
