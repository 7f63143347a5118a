/*
 * Exercises the plug-in's tasks one by one against the static Client scene. Each test arranges
 * items, NPCs or objects, starts the plug-in, ticks and checks the recorded actions for the task's
 * action. It then changes one condition and ticks again to see the action stop. Option strings and
 * names the tasks compare against are fetched from the tasks' own tables through Launcher.read and
 * Launcher.hidden, so the scene matches them. Several tests check that a task whose check throws
 * leaves later tasks and the plug-in running.
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.shaman.tasks.BankingTask;
import app.shaman.tasks.CurePoisonTask;
import app.shaman.tasks.EatFoodTask;
import app.shaman.tasks.GrabDwhTask;
import app.shaman.tasks.TeleportOutTask;
import app.shaman.tasks.WalkToBankTask;

import java.util.Collections;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.widgets.WidgetInfo;

import org.junit.jupiter.api.Test;

// The plug-in's tasks, one test each.
class TasksTest extends PluginTestBase {

    /**
     * The action Client records for a click on the quick prayer orb; a flick is this click twice
     * in one tick.
     */
    private static final String ORB = "first option on widget " + WidgetInfo.MINIMAP_QUICK_PRAYER_ORB.getId();

    @Test
    void chatMessagesLeaveThePluginRunning() throws Exception {
        start();
        // Both handlers look for a hidden string that computes to null here, so they throw; the bus logs it.
        eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "message"));
        eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "message"));
        assertTrue(pluginManager.isPluginActive(plugin));
        // roomReady is expected to stay false after both messages.
        assertFalse(plugin.isRoomReady());
    }

    @Test
    void prayFlickingInTheRoomAndQuickPrayerOffOutside() throws Exception {
        start();
        tick();
        // Quick prayer starts off after reset, so the first tick in the room records one orb click
        // to turn it on.
        assertEquals(Collections.singletonList(ORB), Client.actions, "quick prayer off in the room: turned on");

        Client.quickPrayer = true;
        tick();
        // With quick prayer on, a flick is one click off and one back on in the same tick.
        assertEquals(2, Collections.frequency(Client.actions, ORB), "flicked: off and on");
        set("prayFlick", false);
        tick();
        assertFalse(Client.actions.contains(ORB));

        // 30 tiles south is outside the room, where quick prayer is turned off instead of flicked.
        Client.localPlayer.setWorldLocation(offset(0, -30));
        tick();
        assertTrue(Client.actions.contains("quick prayer off"));
    }

    @Test
    void fightingRewieldsTheWeaponThenAttacksFromASafeTile() throws Exception {
        // A shaman three tiles east attacking the player, and a second weapon with the configured
        // id in the inventory.
        NPC shaman = shaman(offset(3, 0));
        Item spare = add(new Item(config.weapon(), "Weapon", 1));
        start();
        tick();
        // With a weapon of the configured id in the inventory, the tick acts on it and does not
        // attack the shaman.
        assertTrue(actedOn(spare));
        assertFalse(actedOn(shaman));

        Client.inventory.clear();
        tick();
        assertTrue(actedOn(shaman));

        // No new attack while the player already interacts with the shaman, and none once the
        // shaman stands one tile away.
        Client.localPlayer.setInteracting(shaman);
        tick();
        assertFalse(actedOn(shaman), "already fighting");
        Client.localPlayer.setInteracting(null);
        shaman.setWorldLocation(offset(1, 0));
        tick();
        assertFalse(actedOn(shaman), "already in reach");
    }

    @Test
    void eatingAtOrBelowTheSetting() throws Exception {
        Item food = add(new Item(config.food().getItemId(), "Food", 1, (String) Launcher.hidden(EatFoodTask.class, "lookupStrings", "constants", 1)));
        // At eatAt + 1 nothing is eaten; at exactly eatAt the food is used, so the limit is
        // inclusive.
        Client.boostedLevels.put(Skill.HITPOINTS, config.eatAt() + 1);
        start();
        tick();
        assertFalse(actedOn(food));
        Client.boostedLevels.put(Skill.HITPOINTS, config.eatAt());
        tick();
        assertTrue(actedOn(food));
    }

    @Test
    void curingPoison() throws Exception {
        // The option is entry 2 of CurePoisonTask's strings, read directly; the cure is used only
        // once Client.poisoned is set.
        Item cure = add(new Item(config.cure().getItemId(), "Cure", 1, ((String[]) Launcher.read(CurePoisonTask.class, "strings"))[2]));
        start();
        tick();
        assertFalse(actedOn(cure));
        Client.poisoned = true;
        tick();
        assertTrue(actedOn(cure));
    }

    @Test
    void teleportingOut() throws Exception {
        Item teleport = add(new Item(config.teleportItem().getItemId(), "Teleport", 1));
        start();
        // active is set by hand, and a tick with no NPC the task looks for clears it.
        plugin.setActive(true);
        tick();
        assertFalse(plugin.isActive(), "no NPC it looks for: no teleport under way");

        plugin.setActive(true);
        // LOGGED_IN leaves active set, while LOADING clears it, with no tick needed.
        eventBus.post(new GameStateChanged(GameState.LOGGED_IN));
        assertTrue(plugin.isActive());
        eventBus.post(new GameStateChanged(GameState.LOADING));
        assertFalse(plugin.isActive());

        // With that NPC near, its inventory check rests on a hidden string computed as null and throws.
        addNpc(Launcher.hidden(TeleportOutTask.class, "strConsts", "intConsts", 1), offset(2, 0));
        tick();
        assertFalse(actedOn(teleport));
    }

    @Test
    void walkingToTheBankWithoutTheSetup() throws Exception {
        Client.localPlayer.setWorldLocation(offset(0, -30));
        start();
        tick();
        // 30 tiles south with no setup in the inventory, the walk to WalkToBankTask.bankLocation
        // is issued.
        assertTrue(Client.actions.contains("walk to " + WalkToBankTask.bankLocation));

        // No new walk is issued while the player is moving, nor once a bank booth stands ten tiles
        // away.
        Client.localPlayer.setMoving(true);
        tick();
        assertFalse(Client.actions.contains("walk to " + WalkToBankTask.bankLocation));
        Client.localPlayer.setMoving(false);
        Client.tileObjects.add(new TileObject(BankingTask.BANK_BOOTH_ID, "Bank", offset(10, 0)));
        tick();
        assertFalse(Client.actions.contains("walk to " + WalkToBankTask.bankLocation), "at the bank");
    }

    @Test
    void walkingToTheShamansStopsAtTheStaminaCheck() throws Exception {
        onlyTeleportNeeded();
        Client.localPlayer.setWorldLocation(offset(0, -30));
        // Another player at the room location, one more world and run energy of 10 arrange a scene
        // for hopping and stamina, yet no walk, hop or interact is recorded.
        Client.players.add(new Player("Other", config.room().getLocation()));
        Client.worlds.add(new World(302, true, true));
        Client.runEnergy = 10;
        start();
        tick();
        // The stamina check rests on a hidden string computed as null: it throws for any inventory.
        assertFalse(Client.actions.contains("walk to " + config.room().getLocation()));
        assertTrue(Client.actions.stream().noneMatch(action -> action.startsWith("hop to") || action.startsWith("interact")));
    }

    @Test
    void bankingRewieldsOpensWithdrawsThenSleeps() throws Exception {
        Client.localPlayer.setWorldLocation(offset(0, -30));
        TileObject bank = new TileObject(BankingTask.BANK_BOOTH_ID, "Bank", offset(2, 0));
        Client.tileObjects.add(bank);
        Client.bank.add(new Item(config.food().getItemId(), "Food", 100));
        start();
        // The equipment is cleared after start, with the weapon in the inventory, so the first
        // tick wields it.
        Client.equipment.clear();
        Item spare = add(new Item(config.weapon(), "Weapon", 1));
        tick();
        assertTrue(actedOn(spare));

        Client.inventory.clear();
        // With the weapon back on and the bank closed, a stack of 20 of item 995 in the inventory
        // makes the tick use the booth.
        Client.equipment.put(EquipmentInventorySlot.WEAPON, weapon);
        Item junk = add(new Item(995, "Junk", 20));
        tick();
        assertTrue(actedOn(bank));

        Client.bankOpen = true;
        // With the bank open, one tick deposits the whole stack of 20 and withdraws foodAmount of
        // the food, with no interaction on the junk itself.
        tick();
        assertTrue(Client.actions.contains("deposit 20 x item 995"), Client.actions.toString());
        assertTrue(Client.actions.contains("withdraw " + config.foodAmount() + " x item " + config.food().getItemId()));
        assertFalse(actedOn(junk));
        // The two ticks after the withdrawal record nothing, and the third acts again.
        tick();
        tick();
        assertTrue(Client.actions.isEmpty(), "asleep for two ticks");
        tick();
        assertFalse(Client.actions.isEmpty());

        // An NPC named by entry 0 of BankingTask's strings, five tiles away, keeps any withdraw
        // from being recorded.
        addNpc(((String[]) Launcher.read(BankingTask.class, "strings"))[0], offset(5, 0));
        tick();
        assertFalse(Client.actions.stream().anyMatch(action -> action.startsWith("withdraw")), "that NPC near: no banking");
    }

    @Test
    void restoringPrayerAtTheAltar() throws Exception {
        TileObject altar = new TileObject(29240, "Altar", offset(4, 0));
        Client.tileObjects.add(altar);
        // Prayer is 99 after reset, so the first tick leaves the altar alone.
        Client.quickPrayer = true;
        start();
        tick();
        assertFalse(actedOn(altar), "prayer is full");

        // At prayer 50, the tick first turns quick prayer off, and only the next tick, with it
        // off, uses the altar.
        Client.boostedLevels.put(Skill.PRAYER, 50);
        tick();
        assertTrue(Client.actions.contains("quick prayer off"));
        assertFalse(actedOn(altar));
        Client.quickPrayer = false;
        tick();
        assertTrue(actedOn(altar));
    }

    @Test
    void drinkingAPrayerPotionInTheRoomAtLowPrayer() throws Exception {
        Item potion = add(new Item(139, "Potion", 1));
        // At 16 nothing is drunk and at 15 the potion is, so 15 is inclusive; outside the room it
        // is not drunk.
        Client.boostedLevels.put(Skill.PRAYER, 16);
        start();
        tick();
        assertFalse(actedOn(potion));
        Client.boostedLevels.put(Skill.PRAYER, 15);
        tick();
        assertTrue(actedOn(potion));
        Client.localPlayer.setWorldLocation(offset(0, -30));
        tick();
        assertFalse(actedOn(potion));
    }

    @Test
    void drinkingARangingPotionAnyDoseUntilBoosted() throws Exception {
        // A three-dose potion is drunk while ranged sits at its base level of 99, and not once it
        // is boosted by 7.
        Item potion = add(new Item(169, "Ranging potion(3)", 1));
        start();
        tick();
        assertTrue(actedOn(potion));
        Client.boostedLevels.put(Skill.RANGED, Client.levels.get(Skill.RANGED) + 7);
        tick();
        assertFalse(actedOn(potion));
    }

    @Test
    void grabbingTheWarhammerInTheRoom() throws Exception {
        // The id is entry 2 of GrabDwhTask's int table, read directly; the ground item has no name
        // and lies one tile diagonally from the player.
        TileItem drop = new TileItem(((int[]) Launcher.read(GrabDwhTask.class, "intConsts"))[2], null, 1, false, offset(1, 1));
        Client.tileItems.add(drop);
        start();
        tick();
        assertTrue(actedOn(drop));

        // With all 28 slots full of junk, nothing frees a slot, so there is no pickup; outside the
        // room there is none either.
        for (int i = 0; i < Client.INVENTORY_SIZE; i++) {
            add(new Item(1000 + i, "Junk", 1));
        }
        tick();
        assertFalse(actedOn(drop), "no item frees a slot");
        Client.inventory.clear();
        Client.localPlayer.setWorldLocation(offset(0, -30));
        tick();
        assertFalse(actedOn(drop));
    }

    @Test
    void specialAttackAndAThrowingTaskDoesNotStopTheRound() throws Exception {
        NPC shaman = shaman(offset(3, 0));
        start();
        tick();
        // The weapon name check rests on a hidden string computed as null and throws; the fight after it goes on.
        assertFalse(Client.actions.contains("toggle special attack"));
        assertTrue(actedOn(shaman));

        // With special attack enabled and no weapon equipped, there is still no toggle, and the
        // shaman is still attacked.
        Client.specEnabled = true;
        Client.equipment.clear();
        tick();
        assertFalse(Client.actions.contains("toggle special attack"));
        assertTrue(actedOn(shaman));
    }
}
