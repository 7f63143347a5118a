/*
 * Drives SquireShamansPlugin through the PluginTestBase helpers start, tick, addNpc, shaman and
 * offset, then asserts on the overlays, plug-in state, info box text and the actions Client
 * records. A kill is simulated by posting NpcDespawned for a named NPC at offset(1, 0).
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.shaman.tasks.EatFoodTask;
import app.shaman.tasks.ShamanOverlay;

import gg.normetro.pvm.overlay.ShamanInfoBox;

import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

// The task framework, through the plug-in: start and stop, the info box, the kill count and the task order.
class FrameworkTest extends PluginTestBase {

    /**
     * Live list from the injected OverlayManager, so it reflects overlays added at start and
     * removed at stop.
     */
    final List<Overlay> overlays = injector.getInstance(OverlayManager.class).getOverlays();

    private NPC killedShaman() throws ReflectiveOperationException {
        // The name is read from SquireShamansPlugin through Launcher.hidden rather than written as
        // a literal, so the NPC carries whatever name the plug-in's table holds.
        String name = Launcher.hidden(SquireShamansPlugin.class, "stringTable", "constantTable", 1);
        return addNpc(name, offset(1, 0));
    }

    @Test
    void startAndStop() throws Exception {
        start();
        // Two overlays: the info box and the spawn-tile overlay.
        assertEquals(2, overlays.size());
        assertTrue(overlays.stream().anyMatch(o -> o instanceof ShamanInfoBox));
        assertTrue(overlays.stream().anyMatch(o -> o instanceof ShamanOverlay));
        assertNotNull(plugin.getStarted());
        assertEquals(weapon.getId(), plugin.getWeaponId());
        eventBus.post(new NpcDespawned(killedShaman()));
        assertEquals(1, plugin.getKillCount());

        pluginManager.stopPlugin(plugin);
        assertTrue(overlays.isEmpty());
        // Stopping resets the kill count and the weapon id as well as removing both overlays.
        assertEquals(0, plugin.getKillCount());
        assertNotEquals(weapon.getId(), plugin.getWeaponId());
        tick();
        assertTrue(Client.actions.isEmpty(), "a stopped plug-in runs no task");
    }

    @Test
    void infoBoxShowsRuntimeTaskLootingAndKills() throws Exception {
        start();
        tick();
        eventBus.post(new NpcDespawned(killedShaman()));
        ShamanInfoBox infoBox = (ShamanInfoBox) overlays.stream().filter(o -> o instanceof ShamanInfoBox).findFirst().orElseThrow();

        assertNotNull(infoBox.render(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics()));
        List<String> lines = infoBox.getPanelComponent().getRenderedText();
        assertEquals(7, lines.size());
        // Runtime reads 00:00:00 right after start, and the next rendered line names the task that
        // acted on the one tick.
        assertTrue(lines.get(2).endsWith(" 00:00:00"), lines.get(2));
        assertTrue(lines.get(3).endsWith(" Pray Flicking"), lines.get(3));
        assertTrue(lines.get(4).endsWith(" false"), lines.get(4));
        assertTrue(lines.get(5).endsWith(" 1"), lines.get(5));
        assertTrue(Long.parseLong(lines.get(6).trim()) > 0, lines.get(6));
        assertTrue(infoBox.getPanelComponent().getChildren().isEmpty(), "the panel is filled anew for each render");
    }

    @Test
    void killCountsOnlyInTheRoomWithThePlayerThere() throws Exception {
        start();
        NPC shaman = killedShaman();
        eventBus.post(new NpcDespawned(shaman));
        assertEquals(1, plugin.getKillCount());

        // Three despawns that must not count: a differently named NPC, the shaman moved to
        // offset(0, -20), and the shaman back in place while the player stands at offset(0, -20).
        eventBus.post(new NpcDespawned(addNpc("Other", offset(1, 0))));
        shaman.setWorldLocation(offset(0, -20));
        eventBus.post(new NpcDespawned(shaman));
        shaman.setWorldLocation(offset(1, 0));
        Client.localPlayer.setWorldLocation(offset(0, -20));
        eventBus.post(new NpcDespawned(shaman));
        assertEquals(1, plugin.getKillCount());
    }

    @Test
    void tasksRunByPriorityAndABlockingTaskEndsTheRound() throws Exception {
        Client.quickPrayer = true;
        // Hitpoints equal to eatAt make the eating task act, since the threshold is inclusive.
        Client.boostedLevels.put(Skill.HITPOINTS, config.eatAt());
        // The food's extra string is read from EatFoodTask through Launcher.hidden, so the test
        // stays tied to that task's table rather than to a literal.
        Item food = add(new Item(config.food().getItemId(), "Food", 1, (String) Launcher.hidden(EatFoodTask.class, "lookupStrings", "constants", 1)));
        NPC shaman = shaman(offset(3, 0));
        Item potion = add(new Item(config.rangePotion().getItemId(), "Ranging potion(4)", 1));
        start();

        tick();
        String orb = "first option on widget " + WidgetInfo.MINIMAP_QUICK_PRAYER_ORB.getId();
        // Pray flicking (highest), eating (100), then fighting and drinking (0, in the order tasks() lists them)
        assertEquals(List.of(orb, orb), Client.actions.subList(0, 2));
        assertTrue(Client.actions.get(2).endsWith(" on " + food));
        assertTrue(Client.actions.get(3).endsWith(" on " + shaman));
        assertTrue(Client.actions.get(4).endsWith(" on " + potion));
        // currentTask names the last task that acted, which here is the non-blocking potion task.
        assertEquals("Drinking Range Potion", plugin.getManager().getCurrentTask());

        spawn(offset(1, 0));
        tick();
        // Client.actions holds only this tick's actions here: two orb clicks, the meal, then the
        // walk from WaitForSpawnTask, which blocks before the priority-0 tasks.
        assertTrue(Client.actions.get(3).startsWith("walk to "), Client.actions.toString());
        assertEquals(4, Client.actions.size(), "waiting for the spawn blocks the fight and the potion");
        assertEquals("Waiting for spawn", plugin.getManager().getCurrentTask());
    }
}
