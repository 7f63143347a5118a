// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.game;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.World;

public class Worlds {
    public static int getCurrentId() {
        return Client.currentWorld;
    }

    public static World getFirst(int id) {
        return getFirst(world -> world.getId() == id);
    }

    public static World getFirst(Predicate<World> filter) {
        return Client.worlds.stream().filter(filter).findFirst().orElse(null);
    }

    public static void hopTo(World world) {
        // This only passes text to Client.act, while the library hops the client to that world.
        Client.act("hop to world " + world.getId());
    }
}
