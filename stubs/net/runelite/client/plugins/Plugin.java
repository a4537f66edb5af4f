// Stand-in for the game client's plug-in base, not the real client. A plug-in is installed as a
// Guice module, so its @Provides methods serve its injector.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    /**
     * Declares no checked exception, unlike RuneLite, whose startUp and shutDown may throw
     * Exception.
     */
    protected void startUp() {
    }

    protected void shutDown() {
    }
}
