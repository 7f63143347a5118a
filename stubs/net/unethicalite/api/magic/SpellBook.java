// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class SpellBook {
    /**
     * Only two spells are defined here, while the library's standard spellbook lists every spell.
     */
    public enum Standard {
        CAMELOT_TELEPORT(45),
        HIGH_LEVEL_ALCHEMY(55);

        private final int level;

        Standard(int level) {
            this.level = level;
        }

        // Only the magic level is checked, not the runes.
        public boolean canCast() {
            return Skills.getBoostedLevel(Skill.MAGIC) >= level;
        }
    }
}
