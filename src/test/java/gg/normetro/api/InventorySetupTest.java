/*
 * Checks InventorySetup against the Client's static inventory, bank, bankOpen flag and recorded
 * actions, all of which are reset before each test.
 */
package gg.normetro.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventorySetupTest {

    /**
     * Three sharks, two of any item named Prayer potion, and one item 8011.
     */
    private final InventorySetup setup = new InventorySetup()
            .add(385, 3)
            .add(item -> item.getName().startsWith("Prayer potion"), 2)
            .add(8011);

    @BeforeEach
    void resetScene() {
        Client.reset();
    }

    @Test
    void matchesCountingStacksAndMatchedItems() {
        Client.inventory.addAll(List.of(new Item(385, "Shark", 2), new Item(2434, "Prayer potion(4)", 1),
                new Item(139, "Prayer potion(3)", 1)));
        // Two prayer potions with different ids meet the two wanted, but no item 8011 is held yet.
        assertFalse(setup.matchesInventory());
        Item teleport = new Item(8011, "Teleport", 1);
        Client.inventory.add(teleport);
        assertFalse(setup.matchesInventory(), "two sharks of three");
        Client.inventory.add(new Item(385, "Shark", 1));
        // The second shark stack brings the total to 3, so every entry is met.
        assertTrue(setup.matchesInventory());
        Client.inventory.remove(teleport);
        assertFalse(setup.matchesInventory());
    }

    @Test
    void withdrawDepositsWhatNoEntryWantsThenTheShortfall() {
        Client.inventory.addAll(List.of(new Item(385, "Shark", 1), new Item(995, "Coins", 20), new Item(8011, "Teleport", 1)));
        Client.bank.addAll(List.of(new Item(385, "Shark", 100), new Item(2434, "Prayer potion(4)", 50)));
        setup.withdraw();
        assertTrue(Client.actions.isEmpty(), "the bank is closed");

        Client.bankOpen = true;
        setup.withdraw();
        // Coins match no entry and go back whole; sharks stood at 1 of 3, so 2 come out; no potion
        // was held, so 2 of the first banked match, 2434, come out; the held 8011 needs nothing.
        assertEquals(List.of("deposit 20 x item 995", "withdraw 2 x item 385", "withdraw 2 x item 2434"), Client.actions);
    }
}
