/*
 * Blocking task that walks a fully stocked player into the configured room from nearby. It acts
 * only outside the room, with the inventory matching the setup, with no teleport under way and
 * within 10 tiles of the room's location; each failed check returns false so later tasks run.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Entering room",
        priority = 12,
        blocking = true
)
public class EnterRoomTask extends Task {

    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public EnterRoomTask(ShamanHelper helper, SquireShamansPlugin plugin) {
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        if (helper.isInRoom()) return false;

        if (!helper.buildInventorySetup().matchesInventory()) return false;

        // TeleportOutTask marks a teleport under way.
        if (plugin.isActive()) return false;

        WorldPoint location = helper.getRoom().getLocation();
        // Farther than 10 tiles, this task leaves the approach to other tasks rather than walking
        // there itself.
        if (Players.getLocal().getWorldLocation().distanceTo(location) > 10) return false;

        if (!Movement.shouldWalk()) return false;

        Movement.walkTo(location);
        return true;
    }
}
