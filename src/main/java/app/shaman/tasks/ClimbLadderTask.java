/*
 * Blocking task that, when the player is outside the room and the inventory already matches the
 * setup, clicks Climb-down on the nearest object offering it. It shares priority 12 with
 * EnterRoomTask, so the order of the two comes from the list tasks() returns.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(
        name = "Climbing ladder",
        priority = 12,
        blocking = true
)
public class ClimbLadderTask extends Task {

    private final ShamanHelper helper;

    @Inject
    public ClimbLadderTask(ShamanHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (helper.isInRoom()) return false;

        if (!helper.buildInventorySetup().matchesInventory()) return false;

        TileObject ladder = TileObjects.getNearest(object -> object.hasAction("Climb-down"));
        // A missing ladder, or one over 10 tiles away, yields false so later tasks still run this
        // round.
        if (ladder == null || ladder.distanceTo(Players.getLocal()) > 10) return false;

        ladder.interact("Climb-down");
        return true;
    }
}
