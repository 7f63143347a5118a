/*
 * Base RuneLite plug-in that drives a TaskManager: subclasses supply the task classes and the
 * start and stop hooks, and each game tick runs one task round. The manager starts before onStart
 * and stops before onStop, so the hooks run with the tasks already live or already halted.
 */
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.TaskManager;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;
import net.unethicalite.api.entities.Players;

public abstract class SquirePlugin extends Plugin {

    // Built with the plug-in: its overlays read it while the plug-in is being injected.
    private final TaskManager manager = new TaskManager();
    private boolean paintDisabled;

    @Inject
    private PluginManager pluginManager;
    @Inject
    private EventBus eventBus;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        // Tasks come from the plug-in's own injector, so they can inject the subclass and its
        // helpers.
        manager.start(getInjector(), eventBus, tasks());
        onStart();
    }

    @Override
    protected void shutDown() {
        manager.stop();
        onStop();
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        manager.run();
    }

    public TaskManager getManager() {
        return manager;
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void forceStop() {
        // Goes through PluginManager, which calls shutDown, so the manager stops the same way it
        // does on a manual stop.
        pluginManager.stopPlugin(this);
    }

    public boolean isBusy() {
        Player local = Players.getLocal();
        // An animation of -1 means idle; moving or any other animation counts as busy.
        return local.isMoving() || local.getAnimation() != -1;
    }
}
