/*
 * Teleport choices, each with the item id that finds it in the inventory, whether it needs a
 * staff, whether the player must walk out first, and the action that uses it.
 */
package gg.normetro.pvm;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

public enum TeleportItem {
	ARDOUGNE_TELEPORT_TAB(8011, false, false, item -> item.interact("Break")),
	// Law runes for the spell; a staff gives the air runes.
	CAMELOT_TELEPORT(563, true, false, item -> Magic.cast(SpellBook.Standard.CAMELOT_TELEPORT)),
	// Used from outside the room: the player walks out first.
	ROYAL_SEED_POD(19564, false, true, item -> item.interact("Commune"));

	private final int itemId;
	private final boolean needsStaff;
	private final boolean requiresWalk;
	/**
	 * Applied to the matched inventory item; CAMELOT_TELEPORT's action ignores that item and casts
	 * the spell instead.
	 */
	private final Consumer<Item> useAction;

	TeleportItem(int itemId, boolean needsStaff, boolean requiresWalk, Consumer<Item> useAction) {
		this.itemId = itemId;
		this.needsStaff = needsStaff;
		this.requiresWalk = requiresWalk;
		this.useAction = useAction;
	}

	public int getItemId() {
		return itemId;
	}

	public Predicate<Item> filter() {
		// Exact id match only, unlike RangePotion's name prefix.
		return item -> item.getId() == itemId;
	}

	public Consumer<Item> useAction() {
		return useAction;
	}

	public boolean needsStaff() {
		return needsStaff;
	}

	public boolean requiresWalk() {
		return requiresWalk;
	}
}
