// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Skill;

public class Skills {
    public static int getLevel(Skill skill) {
        // Unboxing throws NullPointerException for a skill missing from Client.levels, while the
        // library always returns a level.
        return Client.levels.get(skill);
    }

    public static int getBoostedLevel(Skill skill) {
        return Client.boostedLevels.get(skill);
    }
}
