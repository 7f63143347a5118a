// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class Prayers {
    // Prayer points are the boosted prayer level.
    public static int getPoints() {
        return Skills.getBoostedLevel(Skill.PRAYER);
    }

    public static boolean isEnabled(Prayer prayer) {
        return Client.prayers.contains(prayer);
    }

    public static boolean isQuickPrayerEnabled() {
        return Client.quickPrayer;
    }

    public static void toggleQuickPrayer(boolean enabled) {
        // This only passes text to Client.act, while the library toggles the quick-prayer orb in
        // the game.
        Client.act("quick prayer " + (enabled ? "on" : "off"));
    }
}
