/*
 * Blocking task that keeps the player on a safe tile while in the room. At priority 30 it runs
 * before the fight tasks, and when it walks the round ends, so no attack is issued that tick.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Waiting for spawn",
        priority = 30,
        blocking = true
)
public class WaitForSpawnTask extends Task {

    private final ShamanHelper helper;

    @Inject
    public WaitForSpawnTask(ShamanHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (!helper.isInRoom()) return false;

        WorldPoint tile = Players.getLocal().getWorldLocation();
        if (helper.isSafeTile(tile)) return false;

        // Picks the safe tile in the room area nearest the player; on equal distance, Stream.min
        // keeps the first one in the area's point order.
        WorldPoint safeTile = helper.getRoom().getArea().toWorldPointList().stream()
                .filter(helper::isSafeTile)
                .min(Comparator.comparingInt(point -> point.distanceTo(tile)))
                .orElse(null);
        // A room with no safe tile leaves the player in place and lets later tasks run.
        if (safeTile == null) return false;

        Movement.walkTo(safeTile);
        return true;
    }
}
