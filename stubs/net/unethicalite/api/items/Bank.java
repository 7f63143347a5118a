// Stand-in for the game client that loads this plug-in: no registry serves it. Reads the state held in net.runelite.api.Client.
package net.unethicalite.api.items;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.Item;

public class Bank {
    public static boolean isOpen() {
        return Client.bankOpen;
    }

    public static Item getFirst(Predicate<Item> filter) {
        return Client.bank.stream().filter(filter).findFirst().orElse(null);
    }

    public static void withdraw(int id, int amount) {
        // This only passes text to Client.act, while the library withdraws through the bank
        // interface.
        Client.act("withdraw " + amount + " x item " + id);
    }

    public static void deposit(int id, int amount) {
        Client.act("deposit " + amount + " x item " + id);
    }
}
