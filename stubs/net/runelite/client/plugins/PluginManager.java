// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.plugins;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.google.inject.Injector;
import net.runelite.client.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class PluginManager {
    private static final Logger log = LoggerFactory.getLogger(PluginManager.class);

    private final Injector injector;
    private final EventBus eventBus;
    private final List<Plugin> activePlugins = new ArrayList<>();

    @Inject
    public PluginManager(Injector injector, EventBus eventBus) {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    // The plug-in gets a child injector that binds it and installs it as a module, which injects its members.
    @SuppressWarnings("unchecked")
    public void startPlugin(Plugin plugin) throws Exception {
        plugin.injector = injector.createChildInjector(binder -> {
            binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        activePlugins.add(plugin);
        eventBus.register(plugin);
    }

    public void stopPlugin(Plugin plugin) {
        if (!activePlugins.remove(plugin)) {
            return;
        }
        eventBus.unregister(plugin);
        try {
            plugin.shutDown();
        } catch (Exception e) {
            log.warn("Plugin failed to stop", e);
        }
    }

    public boolean isPluginActive(Plugin plugin) {
        return activePlugins.contains(plugin);
    }
}
