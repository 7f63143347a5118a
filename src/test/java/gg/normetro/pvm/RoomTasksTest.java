/*
 * Tests the overlay and the tasks that move the player around the room. The overlay is rendered
 * onto an in-memory image, and the pixel at a tile's centre is checked for red. Walks are read
 * back from the recorded walk action. Each test starts the plug-in and ticks, then changes the
 * player's place or a plug-in flag and ticks again to see the task change.
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.shaman.tasks.ShamanOverlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayUtil;

import org.junit.jupiter.api.Test;

// The overlay, and the tasks that take the player into the room, off its unsafe tiles, and stop the plug-in there.
class RoomTasksTest extends PluginTestBase {

    /**
     * Matches the whole text of a walk action; the three groups are x, y and plane.
     */
    private static final Pattern WALK = Pattern.compile("walk to \\((\\d+), (\\d+), (\\d+)\\)");

    private boolean red(BufferedImage image, int dx, int dy) {
        // Samples the pixel dx tiles right and dy tiles up from the image centre; y grows upward,
        // so dy is subtracted from the row. In a 200 by 200 image, tile (2, 0) is pixel (100 + 2 *
        // size, 100).
        int size = OverlayUtil.TILE_SIZE;
        return image.getRGB(image.getWidth() / 2 + dx * size, image.getHeight() / 2 - dy * size) == Color.RED.getRGB();
    }

    @Test
    void overlayOutlinesTheSpawnsAttackTiles() throws Exception {
        start();
        ShamanOverlay overlay = (ShamanOverlay) injector.getInstance(OverlayManager.class).getOverlays().stream()
                .filter(o -> o instanceof ShamanOverlay).findFirst().orElseThrow();
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setClip(0, 0, 200, 200);
        overlay.render(graphics);
        // The same graphics draws into the same image again below, so the later checks read
        // whatever the second render adds.
        assertFalse(red(image, 2, 0), "no spawn, nothing outlined");

        spawn(offset(2, 0));
        overlay.render(graphics);
        // A spawn two tiles east is expected to mark the 3 by 3 block around it, x from 1 to 3 and
        // y from -1 to 1; the player's tile and the tile four east stay unmarked.
        for (int dx = 1; dx <= 3; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                assertTrue(red(image, dx, dy), dx + ", " + dy);
            }
        }
        assertFalse(red(image, 0, 0));
        assertFalse(red(image, 4, 0));
    }

    @Test
    void waitingForSpawnWalksToTheNearestSafeTileOfTheRoom() throws Exception {
        start();
        tick();
        assertTrue(Client.actions.stream().noneMatch(action -> action.startsWith("walk")));

        // A spawn on the player's own tile makes that tile unsafe, so this tick should end with a
        // walk.
        spawn(Client.localPlayer.getWorldLocation());
        tick();
        // The walk is taken from the last action recorded in the tick.
        Matcher walk = WALK.matcher(Client.actions.get(Client.actions.size() - 1));
        assertTrue(walk.matches(), Client.actions.toString());
        WorldPoint tile = new WorldPoint(Integer.parseInt(walk.group(1)), Integer.parseInt(walk.group(2)), Integer.parseInt(walk.group(3)));
        assertTrue(config.room().getArea().contains(tile));
        assertTrue(helper().isSafeTile(tile));
        // The 3 by 3 attack area around the player's tile covers every tile at distance 1, so the
        // nearest safe tile is exactly 2 away.
        assertEquals(2, tile.distanceTo(Client.localPlayer.getWorldLocation()));
        assertEquals("Waiting for spawn", plugin.getManager().getCurrentTask());
    }

    @Test
    void enteringTheRoomFromNearbyWithTheSetup() throws Exception {
        String walk = "walk to " + config.room().getLocation();
        // The player starts ten tiles south of the room location.
        Client.localPlayer.setWorldLocation(offset(0, -10));
        start();
        tick();
        assertFalse(Client.actions.contains(walk), "without the setup");

        onlyTeleportNeeded();
        tick();
        // With only the teleport item required and present, the setup is complete, and the walk to
        // the room location is issued.
        assertTrue(Client.actions.contains(walk));
        assertEquals("Entering room", plugin.getManager().getCurrentTask());
        // setActive(true) marks a teleport under way, and no walk is issued while it holds.
        plugin.setActive(true);
        tick();
        assertFalse(Client.actions.contains(walk), "a teleport under way");
        // offset is taken from the current tile, so the player ends 11 tiles south, past the
        // 10-tile range.
        Client.localPlayer.setWorldLocation(offset(0, -1));
        tick();
        assertFalse(Client.actions.contains(walk), "over 10 tiles away");
    }

    @Test
    void climbingDownTheLadderWithTheSetup() throws Exception {
        // The player starts 30 tiles south, with the ladder ten tiles east of the player.
        Client.localPlayer.setWorldLocation(offset(0, -30));
        TileObject ladder = new TileObject(1, "Ladder", offset(10, 0), "Climb-up", "Climb-down");
        Client.tileObjects.add(ladder);
        start();
        tick();
        assertFalse(actedOn(ladder), "without the setup");

        onlyTeleportNeeded();
        tick();
        assertTrue(Client.actions.contains("interact 'Climb-down' on " + ladder));
        // Moving the player one tile west puts the ladder 11 tiles away.
        Client.localPlayer.setWorldLocation(offset(-1, 0));
        tick();
        assertFalse(actedOn(ladder), "over 10 tiles away");
    }

    @Test
    void stoppingOnceTheRoomIsReadyAndThePlayerIsInIt() throws Exception {
        start();
        tick();
        // roomReady alone does not stop the plug-in while the player is 30 tiles out; it stops on
        // the tick after the player is back at the room location, and stopping also removes the
        // overlay.
        plugin.setRoomReady(true);
        Client.localPlayer.setWorldLocation(offset(0, -30));
        tick();
        assertTrue(pluginManager.isPluginActive(plugin));

        Client.localPlayer.setWorldLocation(config.room().getLocation());
        tick();
        assertFalse(pluginManager.isPluginActive(plugin));
        assertTrue(injector.getInstance(OverlayManager.class).getOverlays().isEmpty());
    }
}
