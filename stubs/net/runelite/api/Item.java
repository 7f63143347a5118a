// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class Item {
    private final int id;
    private final String name;
    private final int quantity;
    private final List<String> actions;

    public Item(int id, String name, int quantity, String... actions) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    // The inventory slot, -1 when the item is not in the inventory.
    public int getSlot() {
        return Client.inventory.indexOf(this);
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public boolean hasAction(Predicate<String> filter) {
        return actions.stream().anyMatch(filter);
    }

    public void interact(String... options) {
        Client.interact(this, options);
    }

    public void interact(int identifier, int opcode, int param0, int param1) {
        Client.act("menu action " + opcode + " (" + identifier + ", " + param0 + ", " + param1 + ") on " + this);
    }

    @Override
    public String toString() {
        int slot = getSlot();
        return "item " + id + " x" + quantity + (slot < 0 ? "" : " in slot " + slot);
    }
}
