/*
 * Foods the config offers, each carrying its item id.
 */
package gg.normetro.pvm;

public enum Food {
	SHARK(385),
	MANTA_RAY(391),
	ANGLERFISH(13441);

	private final int itemId;

	Food(int itemId) {
		this.itemId = itemId;
	}

	public int getItemId() {
		return itemId;
	}
}
