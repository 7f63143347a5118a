/*
 * Describes a wanted inventory as entries of an item matcher and an amount, checks the live
 * inventory against them and, with the bank open, banks everything else and withdraws the
 * shortfalls. matchers and amounts are parallel lists, where entry i is matchers[i] with
 * amounts[i], so they may only grow together through add.
 */
package gg.normetro.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InventorySetup {

    private final List<Predicate<Item>> matchers = new ArrayList<>();
    private final List<Integer> amounts = new ArrayList<>();

    public InventorySetup add(int itemId, int amount) {
        return add(item -> item.getId() == itemId, amount);
    }

    public InventorySetup add(int itemId) {
        return add(itemId, 1);
    }

    public InventorySetup add(Predicate<Item> matcher, int amount) {
        matchers.add(matcher);
        amounts.add(amount);
        return this;
    }

    /**
     * An empty setup always matches, and holding more than an entry asks for still counts as a
     * match.
     */
    public boolean matchesInventory() {
        for (int i = 0; i < matchers.size(); i++) {
            if (missing(i) > 0) return false;
        }
        return true;
    }

    // With the bank open: deposits what no entry wants, then withdraws what each entry lacks.
    public void withdraw() {
        if (!Bank.isOpen()) return;

        // Only items that no entry matches are deposited, as whole stacks; a matched surplus
        // stays.
        for (Item item : Inventory.getAll(item -> matchers.stream().noneMatch(matcher -> matcher.test(item)))) {
            Bank.deposit(item.getId(), item.getQuantity());
        }

        for (int i = 0; i < matchers.size(); i++) {
            int missing = missing(i);
            if (missing <= 0) continue;

            // Withdraws by the id of the first banked match, so a name matcher takes that one
            // variant; with no banked match, the entry is skipped silently.
            Item banked = Bank.getFirst(matchers.get(i));
            if (banked != null) {
                Bank.withdraw(banked.getId(), missing);
            }
        }
    }

    // Stack quantities count.
    private int missing(int entry) {
        // Sums over every matching stack, so two prayer potions with different ids count together;
        // a negative result means a surplus.
        int held = Inventory.getAll(matchers.get(entry)).stream().mapToInt(Item::getQuantity).sum();
        return amounts.get(entry) - held;
    }
}
