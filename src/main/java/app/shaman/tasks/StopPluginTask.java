/*
 * Stops the shaman plugin once the plugin reports its room is ready and the player stands inside
 * the configured room. run returns true only on the call that invokes forceStop.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import javax.inject.Inject;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@TaskDesc(name = "Stopping plugin", priority = 8, register = true)
public class StopPluginTask extends Task {

    private static int[] constants;
    private final SquireShamansPlugin plugin;
    private final ShamanHelper helper;

    static {
        initConstants();
    }

    private static void initConstants() {
        // constants[1] is 1; the early returns compare constants[0] with zero.
        constants = new int[2];
        constants[0] = (0x8f ^ 0xac) & (~(0x66 ^ 0x45));
        constants[1] = " ".length();
    }

    @Override
    public boolean run() {
        // Either a room that is not ready or a player outside it leaves the plugin running. The
        // readiness check comes first, so helper.isInRoom is only consulted once the room is
        // ready.
        if (isFalse(plugin.isRoomReady() ? constants[1] : constants[0])) {
            return constants[0] != 0;
        }
        if (isFalse(helper.isInRoom() ? constants[1] : constants[0])) {
            return constants[0] != 0;
        }
        plugin.forceStop();
        return constants[1] != 0;
    }

    private static boolean isFalse(int n) {
        return 0 == n;
    }

    @Inject
    public StopPluginTask(SquireShamansPlugin plugin, ShamanHelper helper) {
        this.plugin = plugin;
        this.helper = helper;
    }
}
