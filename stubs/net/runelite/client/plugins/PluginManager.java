// Stand-in for the game client's plug-in manager, not the real client: creates a plug-in through
// Guice with the plug-in installed as a module, starts and stops it, and posts events to the
// @Subscribe methods of the started ones.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayManager;

public class PluginManager {
    private final ConfigManager configManager = new ConfigManager();
    private final OverlayManager overlayManager = new OverlayManager();
    private final Injector injector = Guice.createInjector(binder -> {
        binder.bind(ConfigManager.class).toInstance(configManager);
        binder.bind(OverlayManager.class).toInstance(overlayManager);
    });
    private final List<Plugin> started = new ArrayList<>();

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public OverlayManager getOverlayManager() {
        return overlayManager;
    }

    public <T extends Plugin> T loadPlugin(Class<T> type) throws ReflectiveOperationException {
        T plugin = type.getDeclaredConstructor().newInstance();
        injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        return plugin;
    }

    public void startPlugin(Plugin plugin) {
        plugin.startUp();
        started.add(plugin);
    }

    public void stopPlugin(Plugin plugin) {
        started.remove(plugin);
        plugin.shutDown();
    }

    public void post(Object event) throws Throwable {
        for (Plugin plugin : List.copyOf(started)) {
            for (Method method : plugin.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    try {
                        method.invoke(plugin, event);
                    } catch (InvocationTargetException e) {
                        // A subscriber's exception reaches the caller of post, unlike RuneLite's
                        // event bus, which catches and logs it and goes on to the other
                        // subscribers.
                        throw e.getCause();
                    }
                }
            }
        }
    }
}
