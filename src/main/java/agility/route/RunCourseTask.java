/*
 * A task that, on each pass, clicks the obstacle CourseState found for the current tick, but only
 * while the local player is neither moving nor animating. When the player is in no obstacle area,
 * it falls back to the course's first obstacle. Its negative priority places it after the tasks
 * with the default priority.
 */
package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

/**
 * Takes the obstacle the player stands before (off the course, the first) while the player is idle.
 * Runs after every other task.
 */
@TaskDesc(name = "Running course", priority = -1)
public class RunCourseTask extends Task {
    private final SquireAgilityPlugin plugin;

    @Inject
    public RunCourseTask(SquireAgilityPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        Player local = Players.getLocal();
        // Returning false reports that the task did nothing this pass, so the click waits until
        // the player is idle.
        if (local == null || local.isMoving() || local.isAnimating()) {
            return false;
        }
        TargetObject obstacle = plugin.getCourseState().getCurrentObstacle();
        if (obstacle == null) {
            // Off the course, the player is sent to the start of the lap.
            obstacle = plugin.getCourse().getObstacles().get(0);
        }
        TileObject object = obstacle.findObject();
        if (object == null) {
            return false;
        }
        // Clicks the object's first action, not the action string stored with the obstacle.
        object.interact(object.getActions()[0]);
        return true;
    }
}
