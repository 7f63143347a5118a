/*
 * RuneLite settings for the shaman plug-in, stored under the group squireshamans. Each default
 * applies until the user changes it, and position sets the order in the panel. The enum settings
 * return the lists defined alongside, so adding a room, food, cure, teleport or potion there makes
 * it selectable here.
 */
package gg.normetro.pvm;

import app.shaman.tasks.ShamanRoom;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireshamans")
public interface SquireShamanConfig extends Config {
	/**
	 * ShamanRoom supplies both the area and the approach point for whichever room is chosen.
	 */
	@ConfigItem(keyName = "room", name = "Room", description = "The room to fight in", position = 0)
	default ShamanRoom room() {
		return ShamanRoom.WEST;
	}

	/**
	 * Kept as a plain item id rather than an enum, so any weapon id can be entered.
	 */
	@ConfigItem(keyName = "weapon", name = "Weapon", description = "Item id of the weapon to fight with", position = 1)
	default int weapon() {
		return 9185;
	}

	@ConfigItem(keyName = "food", name = "Food", description = "The food to bring", position = 2)
	default Food food() {
		return Food.SHARK;
	}

	@ConfigItem(keyName = "foodAmount", name = "Food amount", description = "How much food to bring", position = 3)
	default int foodAmount() {
		return 5;
	}

	/**
	 * The threshold is inclusive, so with the default of 50, a boosted hitpoints level of exactly
	 * 50 triggers eating, as FrameworkTest relies on.
	 */
	@ConfigItem(keyName = "eatAt", name = "Eat at", description = "Eat at or below this many hitpoints", position = 4)
	default int eatAt() {
		return 50;
	}

	@ConfigItem(keyName = "cure", name = "Cure", description = "The poison cure to bring", position = 5)
	default Cure cure() {
		return Cure.ANTIDOTE_PLUS_PLUS;
	}

	/**
	 * Saved under keyName amountOfRemedies though labelled Cure amount; saved values are keyed by
	 * that name, so renaming it would drop them.
	 */
	@ConfigItem(keyName = "amountOfRemedies", name = "Cure amount", description = "How many cures to bring", position = 6)
	default int amountOfRemedies() {
		return 1;
	}

	/**
	 * The chosen TeleportItem brings its own use action and its staff and walk flags.
	 */
	@ConfigItem(keyName = "teleportItem", name = "Teleport", description = "How to teleport out", position = 7)
	default TeleportItem teleportItem() {
		return TeleportItem.ARDOUGNE_TELEPORT_TAB;
	}

	@ConfigItem(keyName = "rangePotion", name = "Ranging potion", description = "The ranging potion to bring", position = 8)
	default RangePotion rangePotion() {
		return RangePotion.RANGING_POTION;
	}

	@ConfigItem(keyName = "rangePotionAmount", name = "Ranging potion amount", description = "How many ranging potions to bring", position = 9)
	default int rangePotionAmount() {
		return 1;
	}

	@ConfigItem(keyName = "prayerPotionAmount", name = "Prayer potion amount", description = "How many prayer potions to bring", position = 10)
	default int prayerPotionAmount() {
		return 6;
	}

	/**
	 * On by default, which is why FrameworkTest sees the flicking task act first.
	 */
	@ConfigItem(keyName = "prayFlick", name = "Pray flick", description = "Flick the quick prayers in the room", position = 11)
	default boolean prayFlick() {
		return true;
	}

	@ConfigItem(keyName = "stamina", name = "Stamina", description = "Bring a stamina potion", position = 12)
	default boolean stamina() {
		return false;
	}

	@ConfigItem(keyName = "boneCrusher", name = "Bonecrusher", description = "Bring a bonecrusher", position = 13)
	default boolean boneCrusher() {
		return false;
	}

	@ConfigItem(keyName = "alch", name = "High alch", description = "High alch the alchable drops", position = 14)
	default boolean alch() {
		return false;
	}

	@ConfigItem(keyName = "runePouch", name = "Rune pouch", description = "Bring the alching runes in a rune pouch", position = 15)
	default boolean runePouch() {
		return false;
	}

	@ConfigItem(keyName = "lootValue", name = "Loot value", description = "Loot worth at most this is taken only when it fits", position = 16)
	default int lootValue() {
		return 1000;
	}
}
