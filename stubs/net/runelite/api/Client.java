// Stand-in for the game client that loads this plug-in: no registry serves it.
// The game state it holds in memory is set by its caller (the launcher, the tests); the API classes read it.
// Every action the plug-in takes is recorded in actions and changes no state.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/**
 * A final class of static fields and methods, where RuneLite's Client is an interface instance
 * obtained by injection; here all state is shared across the JVM until reset runs.
 */
public final class Client {
    public static final int INVENTORY_SIZE = 28;

    public static Player localPlayer;
    public static final List<Player> players = new ArrayList<>();
    public static final List<NPC> npcs = new ArrayList<>();
    public static final List<TileItem> tileItems = new ArrayList<>();
    public static final List<TileObject> tileObjects = new ArrayList<>();
    public static final List<Item> inventory = new ArrayList<>();
    public static final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    public static final List<Item> bank = new ArrayList<>();
    public static boolean bankOpen;
    public static final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public static final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    public static boolean quickPrayer;
    public static final Set<Prayer> prayers = new HashSet<>();
    public static boolean poisoned;
    public static int specEnergy;
    public static boolean specEnabled;
    public static int runEnergy;
    public static boolean staminaBoosted;
    public static final List<World> worlds = new ArrayList<>();
    public static int currentWorld;
    public static final Map<Integer, Integer> prices = new HashMap<>();
    public static final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
    public static final List<String> actions = new ArrayList<>();

    private Client() {
    }

    // An empty scene: a player with every skill at 99, full energy, no items, every widget shown.
    public static void reset() {
        localPlayer = new Player("Player", new WorldPoint(0, 0, 0));
        Stream.of(players, npcs, tileItems, tileObjects, inventory, bank, prayers, worlds, actions).forEach(Collection::clear);
        equipment.clear();
        prices.clear();
        bankOpen = quickPrayer = poisoned = specEnabled = staminaBoosted = false;
        for (Skill skill : Skill.values()) {
            levels.put(skill, 99);
            boostedLevels.put(skill, 99);
        }
        specEnergy = 100;
        runEnergy = 100;
        currentWorld = 0;
        for (WidgetInfo info : WidgetInfo.values()) {
            widgets.put(info, new Widget(info.getId()));
        }
    }

    public static void act(String action) {
        actions.add(action);
    }

    public static void interact(Object target, String... options) {
        act("interact " + Stream.of(options).map(option -> "'" + option + "'").collect(Collectors.joining("/")) + " on " + target);
    }

    public static <T extends Locatable> T nearest(Collection<T> entities, Predicate<? super T> filter) {
        WorldPoint from = localPlayer.getWorldLocation();
        return entities.stream().filter(filter).min(Comparator.comparingInt(e -> e.getWorldLocation().distanceTo(from))).orElse(null);
    }

    static {
        reset();
    }
}
