/*
 * Checks which ground item the plug-in loots and when it casts high alchemy. Items are placed on
 * the ground or in the inventory of the static Client scene, a tick is posted, and the test looks
 * for a recorded action ending in " on " and the target. Item names come from ShamanLootFilter's
 * public name lists through computed, so the filter's name checks recognise them. Each test
 * switches the alch setting at a chosen point to compare the tick with it off and on.
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.shaman.tasks.LootTask;
import app.shaman.tasks.ShamanLootFilter;

import java.util.List;
import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

// Looting and high alching, with the names the loot filter computes.
class LootTest extends PluginTestBase {

    private static String computed(List<String> names) {
        // Takes the first non-null entry; orElseThrow fails the test if the list is empty or every
        // entry is null.
        return names.stream().filter(Objects::nonNull).findFirst().orElseThrow();
    }

    private static TileItem drop(int id, int price, boolean stackable, WorldPoint at) {
        // Every dropped item gets the same name, the first computed pickup name; the price is
        // stored in Client.prices under the id, so the value check reads it per item.
        TileItem item = new TileItem(id, computed(ShamanLootFilter.pickupNames), 1, stackable, at);
        Client.prices.put(id, price);
        Client.tileItems.add(item);
        return item;
    }

    private ShamanLootFilter filter() {
        return plugin.getInjector().getInstance(ShamanLootFilter.class);
    }

    @Test
    void lootingTakesTheMostValuableFreeItem() throws Exception {
        TileItem good = drop(1, config.lootValue() + 1, false, offset(1, 0));
        TileItem best = drop(2, config.lootValue() + 2, false, offset(2, 0));
        start();
        tick();
        assertFalse(actedOn(best), "the computed pickup names are alchable: left while alching is off");

        set("alch", true);
        tick();
        assertTrue(actedOn(best));
        assertFalse(actedOn(good));
        assertTrue(filter().isLooting());
        assertEquals("Looting", plugin.getManager().getCurrentTask());

        // An NPC named from the filter's own table is placed on the best item's tile, and the next
        // tick is expected to take the other item instead.
        addNpc((String) Launcher.hidden(ShamanLootFilter.class, "encodedStrings", "constants", 0), best.getWorldLocation());
        tick();
        assertTrue(actedOn(good), "an NPC stands on the best item");
    }

    @Test
    void cheapLootIsTakenOnlyWhenItStacksIntoTheInventory() throws Exception {
        set("alch", true);
        // Priced exactly at lootValue, not above it, so as a non-stacking item it is expected to
        // be left on the ground.
        TileItem cheap = drop(1, config.lootValue(), false, offset(1, 0));
        start();
        tick();
        // The computed pickup names are also the ignored ones.
        assertFalse(actedOn(cheap));
        assertFalse(filter().isLooting());

        Client.tileItems.clear();
        // Same price but stackable: it is taken while a slot is free, and refused once 28 junk
        // items fill the inventory.
        TileItem stack = drop(2, config.lootValue(), true, offset(1, 0));
        tick();
        assertTrue(actedOn(stack));
        for (int i = 0; i < Client.INVENTORY_SIZE; i++) {
            add(new Item(1000 + i, "Junk", 1));
        }
        tick();
        assertFalse(actedOn(stack), "no room for the stack");
    }

    @Test
    void aFullInventoryMakesRoomForValuableLoot() throws Exception {
        set("alch", true);
        TileItem valuable = drop(1, config.lootValue() + 1, false, offset(1, 0));
        // The food's option is read from LootTask's table, so the task can use it to make room;
        // with the 27 junk items added next, all 28 slots are full.
        Item food = add(new Item(config.food().getItemId(), "Food", 1, (String) Launcher.hidden(LootTask.class, "strings", "constants", 3)));
        for (int i = 1; i < Client.INVENTORY_SIZE; i++) {
            add(new Item(1000 + i, "Junk", 1));
        }
        start();
        tick();
        // With a full inventory, this tick is spent on the food and not on the ground item.
        assertTrue(actedOn(food));
        assertFalse(actedOn(valuable));

        // Replacing the food with junk keeps all 28 slots full but leaves nothing edible, so
        // looting is expected to stay off.
        Client.inventory.set(food.getSlot(), new Item(1000, "Junk", 1));
        tick();
        assertFalse(filter().isLooting(), "nothing to eat makes no room");
        assertFalse(actedOn(valuable));
    }

    @Test
    void highAlchingAnAlchableItem() throws Exception {
        Item item = add(new Item(1, computed(ShamanLootFilter.alchableNames), 1));
        start();
        tick();
        assertFalse(Client.actions.contains("cast HIGH_LEVEL_ALCHEMY"), "alching is off");

        set("alch", true);
        tick();
        assertTrue(Client.actions.contains("cast HIGH_LEVEL_ALCHEMY"));
        assertTrue(actedOn(item));
        // Magic is lowered from 99 to 54, a level the test expects to be too low for the spell, so
        // no cast is recorded.
        Client.boostedLevels.put(Skill.MAGIC, 54);
        tick();
        assertFalse(Client.actions.contains("cast HIGH_LEVEL_ALCHEMY"), "magic level too low");
    }
}
