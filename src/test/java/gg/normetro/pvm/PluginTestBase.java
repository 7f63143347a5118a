/*
 * Shared setup for the plug-in tests. Each test instance gets its own Guice injector with its
 * config, event bus and plug-in manager. Before each test, the static Client scene is reset and
 * the player is placed in the configured room with the configured weapon equipped. Tests arrange
 * the scene with add, addNpc, shaman and spawn, then call start, tick, and inspect Client.actions.
 * Settings are changed through set, so that config, read from the same ConfigManager, returns the
 * new value on later ticks.
 */
package gg.normetro.pvm;

import app.shaman.tasks.ShamanHelper;

import com.google.inject.Guice;
import com.google.inject.Injector;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

import org.junit.jupiter.api.BeforeEach;

// Starts the plug-in as the launcher does, on a scene set on the stand-in client.
abstract class PluginTestBase {

    /**
     * JUnit creates a new instance per test method by default, so each test gets a fresh injector;
     * only the static Client state carries over, and setScene resets it.
     */
    final Injector injector = Guice.createInjector();
    final ConfigManager configManager = injector.getInstance(ConfigManager.class);
    final SquireShamanConfig config = configManager.getConfig(SquireShamanConfig.class);
    final EventBus eventBus = injector.getInstance(EventBus.class);
    final PluginManager pluginManager = injector.getInstance(PluginManager.class);
    SquireShamansPlugin plugin;
    /**
     * Kept so a test can put the same weapon back after clearing the equipment.
     */
    Item weapon;

    // The player at the room's location with the weapon equipped, and nothing else.
    @BeforeEach
    void setScene() {
        Client.reset();
        Client.localPlayer.setWorldLocation(config.room().getLocation());
        weapon = new Item(config.weapon(), "Weapon", 1);
        Client.equipment.put(EquipmentInventorySlot.WEAPON, weapon);
    }

    void start() throws Exception {
        plugin = Launcher.start(injector);
    }

    void tick() {
        // Clearing before posting leaves only this tick's actions for the assertions that follow.
        Client.actions.clear();
        eventBus.post(new GameTick());
    }

    void set(String key, Object value) {
        configManager.setConfiguration("squireshamans", key, value);
    }

    // The setup then asks for the teleport item alone.
    void onlyTeleportNeeded() {
        set("foodAmount", 0);
        set("amountOfRemedies", 0);
        set("rangePotionAmount", 0);
        set("prayerPotionAmount", 0);
        add(new Item(config.teleportItem().getItemId(), "Teleport", 1));
    }

    ShamanHelper helper() {
        return plugin.getInjector().getInstance(ShamanHelper.class);
    }

    static boolean actedOn(Object target) {
        // Every target action Client records ends in " on " followed by the target's string, so
        // this matches interactions and other targeted actions alike.
        return Client.actions.stream().anyMatch(action -> action.endsWith(" on " + target));
    }

    static WorldPoint offset(int dx, int dy) {
        // Relative to the player's current tile, so the result depends on where the player was
        // placed; dx is added to x and dy to y.
        WorldPoint at = Client.localPlayer.getWorldLocation();
        return new WorldPoint(at.getX() + dx, at.getY() + dy, at.getPlane());
    }

    static Item add(Item item) {
        Client.inventory.add(item);
        return item;
    }

    static NPC addNpc(String name, WorldPoint at) {
        // Ids follow the count of NPCs already in the list, so they run 1, 2, 3 after a reset.
        NPC npc = new NPC(Client.npcs.size() + 1, name, at, 1);
        Client.npcs.add(npc);
        return npc;
    }

    // A shaman that attacks the player, named as ShamanHelper finds it.
    static NPC shaman(WorldPoint at) throws ReflectiveOperationException {
        NPC npc = addNpc(Launcher.hidden(ShamanHelper.class, "lookupStrings", "lookupInts", 0), at);
        npc.setInteracting(Client.localPlayer);
        return npc;
    }

    // A spawn whose attack tiles ShamanHelper tracks.
    static NPC spawn(WorldPoint at) throws ReflectiveOperationException {
        NPC npc = addNpc(Launcher.hidden(ShamanHelper.class, "lookupStrings", "lookupInts", 12), at);
        // The animation is entry 13 of the same int table, read directly and not used as an index,
        // while the name goes through hidden with index 12.
        npc.setAnimation(((int[]) Launcher.read(ShamanHelper.class, "lookupInts"))[13]);
        return npc;
    }
}
