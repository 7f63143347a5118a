// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.game;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;

public class Combat {
    // The nearest matching NPC that fights no one, or fights the local player.
    public static NPC getAttackableNPC(Predicate<NPC> filter) {
        return Client.nearest(Client.npcs, npc -> (npc.getInteracting() == null || npc.getInteracting() == Client.localPlayer) && filter.test(npc));
    }

    public static int getCurrentHealth() {
        return Skills.getBoostedLevel(Skill.HITPOINTS);
    }

    public static int getMissingHealth() {
        return Skills.getLevel(Skill.HITPOINTS) - Skills.getBoostedLevel(Skill.HITPOINTS);
    }

    public static boolean isPoisoned() {
        return Client.poisoned;
    }

    public static int getSpecEnergy() {
        return Client.specEnergy;
    }

    public static boolean isSpecEnabled() {
        return Client.specEnabled;
    }

    public static void toggleSpec() {
        Client.act("toggle special attack");
    }
}
