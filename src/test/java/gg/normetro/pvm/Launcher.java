/*
 * Runs the plug-in outside the game for six ticks. main first builds a scene on the static Client
 * fields, then starts SquireShamansPlugin through the injected PluginManager. It then posts
 * GameTick events on the injected EventBus and prints the current task and the recorded actions
 * after each tick. The config comes from the same injector the plug-in starts with, so the scene
 * matches what the plug-in reads. Client.reset must run before the scene is built, because
 * Client's state is static and shared. hidden and read fetch values from private static arrays of
 * the plug-in's classes by reflection.
 */
package gg.normetro.pvm;

import app.shaman.tasks.EatFoodTask;
import app.shaman.tasks.ShamanHelper;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

// Does the game client's part: loads the plug-in, starts it, feeds it game ticks on a small scene
// held by the stand-in client, and prints what it does.
public class Launcher {

    public static void main(String[] args) throws Exception {
        Injector injector = Guice.createInjector();
        SquireShamanConfig config = injector.getInstance(ConfigManager.class).getConfig(SquireShamanConfig.class);

        Client.reset();
        WorldPoint location = config.room().getLocation();
        Client.localPlayer.setWorldLocation(location);
        Client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(config.weapon(), "Rune crossbow", 1, "Wield"));
        // The eat option is taken from EatFoodTask's own table, so the food carries exactly the
        // option string that task compares against.
        String eatAction = hidden(EatFoodTask.class, "lookupStrings", "constants", 1);
        for (int i = 0; i < config.foodAmount(); i++) {
            Client.inventory.add(new Item(config.food().getItemId(), "Food", 1, eatAction));
        }
        Client.inventory.add(new Item(config.rangePotion().getItemId(), "Ranging potion(4)", 1, "Drink"));
        Client.inventory.add(new Item(config.cure().getItemId(), "Antidote++(4)", 1, "Drink"));
        // The NPC is named from ShamanHelper's table for the same reason, placed three tiles east
        // of the room location and made to interact with the player.
        NPC shaman = new NPC(1, hidden(ShamanHelper.class, "lookupStrings", "lookupInts", 0),
                new WorldPoint(location.getX() + 3, location.getY(), location.getPlane()), 1);
        shaman.setInteracting(Client.localPlayer);
        Client.npcs.add(shaman);

        SquireShamansPlugin plugin = start(injector);
        EventBus eventBus = injector.getInstance(EventBus.class);
        for (int tick = 1; tick <= 6; tick++) {
            // From tick 3 on, hitpoints sit ten below eatAt, so the eating condition holds for the
            // remaining ticks.
            if (tick == 3) {
                System.out.println("-- the player is hit");
                Client.boostedLevels.put(Skill.HITPOINTS, config.eatAt() - 10);
            }
            // On tick 5 the player is moved 20 tiles west of the room location with quick prayer
            // on, so the last two ticks run the out-of-room branch.
            if (tick == 5) {
                System.out.println("-- the player leaves the room with quick prayer on");
                Client.localPlayer.setWorldLocation(new WorldPoint(location.getX() - 20, location.getY(), location.getPlane()));
                Client.quickPrayer = true;
            }
            eventBus.post(new GameTick());
            System.out.println("tick " + tick + ": task " + plugin.getManager().getCurrentTask() + ", actions " + Client.actions);
            // Client.act only appends, so clearing after printing keeps each printed line to that
            // tick's actions.
            Client.actions.clear();
        }
        injector.getInstance(PluginManager.class).stopPlugin(plugin);
        System.out.println("stopped");
    }

    // Starts the plug-in the way the client does.
    public static SquireShamansPlugin start(Injector injector) throws Exception {
        SquireShamansPlugin plugin = new SquireShamansPlugin();
        injector.getInstance(PluginManager.class).startPlugin(plugin);
        return plugin;
    }

    // An entry of one of the code's own tables, found by an index kept in another of its tables.
    @SuppressWarnings("unchecked")
    public static <T> T hidden(Class<?> type, String table, String indexTable, int index) throws ReflectiveOperationException {
        // Two lookups: the value at index in indexTable is unboxed to int and used as the position
        // in table; for example, if indexTable holds 7 at index 1, entry 7 of table is returned.
        // Array.get works on primitive and object arrays alike, and the cast to T is unchecked, so
        // a wrong T fails only where the caller uses the result.
        return (T) Array.get(read(type, table), (int) Array.get(read(type, indexTable), index));
    }

    static Object read(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        // The tables are private, so access is opened first; get(null) works only because the
        // field is static, as an instance field would make it throw NullPointerException.
        field.setAccessible(true);
        return field.get(null);
    }
}
