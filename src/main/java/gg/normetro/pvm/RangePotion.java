/*
 * Ranging potions the config offers, each with a full-potion id and a name prefix that matches any
 * dose.
 */
package gg.normetro.pvm;

import java.util.function.Predicate;

import net.runelite.api.Item;

public enum RangePotion {
	RANGING_POTION(2444, "Ranging potion("),
	DIVINE_RANGING_POTION(23733, "Divine ranging potion("),
	BASTION_POTION(22461, "Bastion potion(");

	private final int itemId;
	private final String namePrefix;

	RangePotion(int itemId, String namePrefix) {
		this.itemId = itemId;
		this.namePrefix = namePrefix;
	}

	// The full potion.
	public int getItemId() {
		return itemId;
	}

	// Any dose of the potion.
	public Predicate<Item> getMatcher() {
		// Names are checked for null first; "Ranging potion(" matches "Ranging potion(2)" but not
		// "Divine ranging potion(2)", because the match is a case-sensitive prefix.
		return item -> item.getName() != null && item.getName().startsWith(namePrefix);
	}
}
