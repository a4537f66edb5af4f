/*
 * Describes each rooftop course as a minimum Agility level plus an ordered list of obstacles. Each
 * obstacle has a tile area, the object's name and action, and the tile the object stands on. The
 * obstacle helper gives the area and the object's point the same plane, so a single plane number
 * places both. CourseState matches the player against these areas and RunCourseTask takes the
 * obstacle it matched, so the list order is the order a lap is run. getProgressiveCourse depends
 * on the constants being declared in rising level order.
 */
package agility.route;

import java.util.List;

import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.game.Skills;

/**
 * The rooftop courses, lowest level first, each with its obstacles in the order they are taken.
 * An obstacle's area is where the player stands before taking it.
 */
public enum Course {
    /**
     * After the level, each obstacle reads: area start x and y, end x and y, plane, object name,
     * action, then the object's own x and y.
     */
    SEERS_VILLAGE(60,
            obstacle(2725, 3486, 2732, 3492, 0, "Wall", "Climb-up", 2729, 3489),
            obstacle(2721, 3490, 2730, 3497, 3, "Gap", "Jump", 2720, 3492),
            obstacle(2705, 3488, 2714, 3497, 2, "Tightrope", "Cross", 2710, 3489),
            obstacle(2707, 3476, 2716, 3482, 2, "Gap", "Jump", 2710, 3476),
            obstacle(2699, 3469, 2716, 3475, 3, "Gap", "Jump", 2700, 3469),
            obstacle(2690, 3459, 2704, 3466, 2, "Edge", "Jump", 2703, 3461)),
    POLLNIVNEACH(70,
            obstacle(3345, 2958, 3355, 2966, 0, "Basket", "Climb-on", 3351, 2961),
            obstacle(3346, 2963, 3352, 2968, 1, "Market stall", "Jump-on", 3349, 2968),
            obstacle(3352, 2973, 3355, 2976, 1, "Banner", "Grab", 3357, 2975),
            obstacle(3360, 2977, 3362, 2979, 1, "Gap", "Leap", 3363, 2977),
            obstacle(3366, 2974, 3369, 2976, 1, "Tree", "Jump-to", 3367, 2977),
            obstacle(3365, 2982, 3369, 2986, 1, "Rough wall", "Climb", 3366, 2982),
            obstacle(3355, 2980, 3365, 2985, 2, "Monkeybars", "Cross", 3362, 2987),
            obstacle(3357, 2991, 3367, 2995, 2, "Tree", "Jump-on", 3359, 2996),
            obstacle(3356, 3000, 3363, 3004, 2, "Drying line", "Jump-to", 3362, 3002)),
    PRIFDDINAS(75,
            obstacle(3250, 6100, 3258, 6111, 0, "Ladder", "Climb", 3253, 6109),
            obstacle(3255, 6102, 3260, 6112, 2, "Tightrope", "Walk-across", 3257, 6106),
            obstacle(3268, 6100, 3276, 6107, 2, "Chimney", "Jump", 3273, 6105),
            obstacle(3266, 6108, 3275, 6117, 2, "Roof edge", "Jump", 3269, 6112),
            obstacle(3263, 6138, 3272, 6148, 0, "Dark hole", "Enter", 3269, 6143),
            obstacle(3277, 6139, 3290, 6150, 0, "Ladder", "Climb", 3288, 6147),
            obstacle(3264, 6150, 3275, 6160, 2, "Rope bridge", "Cross", 3267, 6155),
            obstacle(3281, 6144, 3294, 6152, 2, "Tightrope", "Walk-across", 3290, 6149),
            obstacle(3295, 6136, 3302, 6150, 2, "Rope bridge", "Cross", 3298, 6138),
            obstacle(3285, 6118, 3296, 6130, 2, "Tightrope", "Walk-across", 3292, 6124),
            obstacle(3276, 6108, 3290, 6116, 2, "Dark hole", "Enter", 3280, 6111)),
    ARDOUGNE(90,
            obstacle(2670, 3294, 2676, 3300, 0, "Wooden Beams", "Climb-up", 2673, 3298),
            obstacle(2671, 3299, 2671, 3309, 3, "Gap", "Jump", 2670, 3310),
            obstacle(2662, 3316, 2666, 3320, 3, "Plank", "Walk-on", 2661, 3318),
            obstacle(2654, 3316, 2657, 3320, 3, "Gap", "Jump", 2653, 3318),
            obstacle(2651, 3310, 2653, 3317, 3, "Gap", "Jump", 2653, 3308),
            obstacle(2651, 3300, 2653, 3309, 3, "Steep roof", "Balance-across", 2654, 3300),
            obstacle(2654, 3296, 2657, 3299, 3, "Gap", "Jump", 2656, 3297));

    /**
     * The minimum boosted Agility level for this course; getProgressiveCourse compares against it.
     */
    private final int level;
    private final List<TargetObject> obstacles;

    Course(int level, TargetObject... obstacles) {
        this.level = level;
        // List.of makes the list unmodifiable and throws on a null element, so a null obstacle
        // fails as soon as the enum loads.
        this.obstacles = List.of(obstacles);
    }

    private static TargetObject obstacle(int startX, int startY, int endX, int endY, int plane,
                                         String name, String action, int x, int y) {
        // One plane value serves both the area and the object's point, so an obstacle can never
        // span two planes.
        return new TargetObject(new TileArea(startX, startY, endX, endY, plane), name, action, new WorldPoint(x, y, plane));
    }

    public int getLevel() {
        return level;
    }

    public List<TargetObject> getObstacles() {
        return obstacles;
    }

    /**
     * @return the course with the highest level that the boosted Agility level meets, else the lowest
     */
    public static Course getProgressiveCourse() {
        // Uses the boosted level, so a temporary boost or drain changes which course is picked on
        // that call.
        int agility = Skills.getBoostedLevel(Skill.AGILITY);
        Course course = values()[0];
        // The loop runs in declared order and keeps the last course that fits, which gives the
        // highest level met. At 74: SEERS_VILLAGE (60) fits, POLLNIVNEACH (70) fits, PRIFDDINAS
        // (75) and ARDOUGNE (90) do not, so POLLNIVNEACH wins. Below 60 nothing fits and the
        // starting value, the first constant, is returned.
        for (Course candidate : values()) {
            if (candidate.level <= agility) {
                course = candidate;
            }
        }
        return course;
    }
}
