// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import org.pf4j.ExtensionPoint;

public abstract class Plugin implements Module, ExtensionPoint {
    Injector injector;

    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() throws Exception {
    }

    protected void shutDown() throws Exception {
    }

    public final Injector getInjector() {
        return injector;
    }
}
