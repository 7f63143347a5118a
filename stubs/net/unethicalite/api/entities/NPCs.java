// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.NPC;

public class NPCs {
    public static NPC getNearest(Predicate<NPC> filter) {
        return Client.nearest(Client.npcs, filter);
    }

    public static NPC getNearest(String... names) {
        return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
    }

    public static List<NPC> getAll(Predicate<NPC> filter) {
        return Client.npcs.stream().filter(filter).collect(Collectors.toList());
    }
}
