/*
 * Keeps the obstacle the player is at and a lap counter, both recomputed by update. The plug-in
 * calls update once per game tick before the tasks run, so getCurrentObstacle always reflects the
 * latest tick.
 */
package agility.route;

import java.util.List;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;

/**
 * Tracks where on the course the local player is, and counts the laps.
 */
public class CourseState {
    private TargetObject currentObstacle;
    private boolean atLastObstacle;
    private int lapCount;

    /**
     * Finds the obstacle whose area holds the local player. A lap is counted when the player, last
     * seen at the course's last obstacle, is next seen anywhere else.
     */
    public void update(Course course) {
        Player local = Players.getLocal();
        // With no local player, the previous obstacle and last-obstacle flag stay as they were.
        if (local == null) {
            return;
        }
        List<TargetObject> obstacles = course.getObstacles();
        // The first match in course order wins, so where two areas overlap, the earlier obstacle
        // is taken.
        currentObstacle = obstacles.stream().filter(obstacle -> obstacle.getArea().contains(local)).findFirst().orElse(null);
        boolean atLast = currentObstacle != null && currentObstacle == obstacles.get(obstacles.size() - 1);
        // For Seers' Village: the player is in the Edge area on one tick and anywhere else on the
        // next, so the count rises by one. Staying several ticks on the Edge still counts only
        // once.
        if (atLastObstacle && !atLast) {
            lapCount++;
        }
        atLastObstacle = atLast;
    }

    /**
     * @return the obstacle whose area holds the player, or null off the course
     */
    public TargetObject getCurrentObstacle() {
        return currentObstacle;
    }

    public int getLapCount() {
        return lapCount;
    }
}
