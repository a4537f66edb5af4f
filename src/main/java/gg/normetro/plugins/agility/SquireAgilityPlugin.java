/*
 * Builds the agility tasks into one TaskManager at start-up and drives them from game ticks: each
 * tick first updates CourseState, then runs one pass over the tasks. Tasks and the overlay reach
 * the shared state through this plug-in's getters. getCourse re-reads the settings on every call,
 * so the course can change between ticks. startUp creates a new state and manager each time;
 * shutDown only removes the overlay.
 */
package gg.normetro.plugins.agility;

import agility.route.CastSpellTask;
import agility.route.ConsumeTask;
import agility.route.Course;
import agility.route.CourseState;
import agility.route.DropEmptyPiesTask;
import agility.route.LootingMarksTask;
import agility.route.PortalTask;
import agility.route.RunCourseTask;
import agility.route.SeersTeleportTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Agility")
public class SquireAgilityPlugin extends Plugin {
    private static final List<Class<? extends Task>> TASKS = List.of(LootingMarksTask.class, CastSpellTask.class,
            PortalTask.class, SeersTeleportTask.class, ConsumeTask.class, DropEmptyPiesTask.class, RunCourseTask.class);

    @Inject
    private Injector injector;

    @Inject
    private AgilityConfig config;

    @Inject
    private OverlayManager overlayManager;

    private TaskManager manager;
    private CourseState courseState;
    private AgilityOverlay overlay;
    private Instant started;

    @Provides
    AgilityConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(AgilityConfig.class);
    }

    @Override
    protected void startUp() {
        // The start time is only set here, so getStarted returns null before the first startUp.
        started = Instant.now();
        courseState = new CourseState();
        manager = new TaskManager();
        // A new manager and CourseState are built on every start, so laps and a forced stop do not
        // carry over to the next start.
        TASKS.forEach(type -> manager.register(injector.getInstance(type)));
        overlay = injector.getInstance(AgilityOverlay.class);
        overlayManager.add(overlay);
    }

    @Override
    protected void shutDown() {
        // The manager and state are kept after shut-down, and startUp replaces them.
        overlayManager.remove(overlay);
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        // After forceStop, ticks neither update the state nor run tasks until startUp builds a new
        // manager.
        if (manager.isStopped()) {
            return;
        }
        // The update must come before the pass, so RunCourseTask reads this tick's obstacle and
        // not the last one.
        courseState.update(getCourse());
        manager.runPass();
    }

    /**
     * Stops every task until the plug-in is started again.
     */
    public void forceStop() {
        manager.stop();
    }

    public TaskManager getManager() {
        return manager;
    }

    public CourseState getCourseState() {
        return courseState;
    }

    public Course getCourse() {
        // Evaluated on every call, so with progressive on, a level change switches the course in
        // mid-run while the lap count carries on.
        return config.progressive() ? Course.getProgressiveCourse() : config.course();
    }

    public int getLapCount() {
        return courseState.getLapCount();
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return config.disablePaint();
    }
}
