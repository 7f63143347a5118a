/*
 * Checks that every ShamanRoom location lies inside its own area, and that the room setting moves
 * the in-room checks. With quick prayer on in the configured room, a tick records two orb clicks.
 * After the room is switched, the player counts as outside and quick prayer is turned off, until
 * the player stands at the other room's location.
 */
package gg.normetro.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.shaman.tasks.ShamanRoom;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetInfo;

import org.junit.jupiter.api.Test;

// The settings and the room.
class SettingsTest extends PluginTestBase {

    @Test
    void theRoomSettingMovesEveryRoomCheck() throws Exception {
        String orb = "first option on widget " + WidgetInfo.MINIMAP_QUICK_PRAYER_ORB.getId();
        for (ShamanRoom room : ShamanRoom.values()) {
            assertTrue(room.getArea().contains(room.getLocation()), room.name());
        }
        Client.quickPrayer = true;
        start();
        tick();
        assertEquals(List.of(orb, orb), Client.actions, "flicking in the configured room");

        // Picks whichever of EAST and WEST is not configured, so the player's tile falls outside
        // the new room's area.
        ShamanRoom other = config.room() == ShamanRoom.EAST ? ShamanRoom.WEST : ShamanRoom.EAST;
        set("room", other);
        tick();
        assertTrue(Client.actions.contains("quick prayer off"), "another room's area is outside the room");
        assertTrue(!helper().isInRoom() && helper().getRoom() == other);

        Client.localPlayer.setWorldLocation(other.getLocation());
        tick();
        assertEquals(List.of(orb, orb), Client.actions);
    }
}
