package agility.route;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class TileArea {

    private final WorldPoint start;
    private final WorldPoint end;
    private final int plane;
    private final List<WorldPoint> points;

    public TileArea(WorldPoint start, WorldPoint end) {
        this(start, end, start.getPlane());
    }

    public TileArea(int startx, int starty, int endx, int endy) {
        this(startx, starty, endx, endy, 0);
    }

    /**
     * Represents an area delimited by the starting and ending elements.
     *
     * @param start the starting point
     * @param end the ending point
     * @param plane the specified plane
     */
    public TileArea(WorldPoint start, WorldPoint end, int plane) {
        this.start = start;
        this.end = end;
        this.plane = plane;
        this.points = new ArrayList<>();
        // Add area's worldpoints
        int startx = getStart().getX();
        int starty = getStart().getY();
        int endx = getEnd().getX();
        int endy = getEnd().getY();

        for (int x = Math.min(startx, endx); isLessOrEqual(x, Math.max(startx, endx)); x++) {
            for (int y = Math.max(starty, endy); isGreaterOrEqual(y, Math.min(starty, endy)); y--) {
                points.add(new WorldPoint(x, y, plane));
            }
        }
    }

    public TileArea(int startx, int starty, int endx, int endy, int plane) {
        this(new WorldPoint(startx, starty, plane), new WorldPoint(endx, endy, plane), plane);
    }

    public WorldPoint getStart() {
        return start;
    }

    public WorldPoint getEnd() {
        return end;
    }

    public int getPlane() {
        return plane;
    }

    /**
     * Gets the height of this Area.
     *
     * @return the height
     */
    public int getHeight() {
        return Math.max(getStart().getY(), getEnd().getY()) + 1 - Math.min(getStart().getY(), getEnd().getY());
    }

    /**
     * Gets the width of this Area.
     *
     * @return the width
     */
    public int getWidth() {
        return Math.max(getStart().getX(), getEnd().getX()) + 1 - Math.min(getStart().getX(), getEnd().getX());
    }

    public WorldPoint center() {
        List<WorldPoint> points = getPoints();
        int x = 0, y = 0;
        for (WorldPoint point : points) {
            x += point.getX();
            y += point.getY();
        }
        x /= points.size();
        y /= points.size();
        return new WorldPoint(x, y, getPlane());
    }

    /**
     * Gets all WorldPoints contained within this area.
     *
     * @return the List of contained WorldPoints
     */
    public List<WorldPoint> getPoints() {
        return this.points;
    }

    /**
     * Checks if the specified Locatable is in this area.
     *
     * @param locatable the specified Locatable to check
     * @return true if in area, otherwise false
     */
    public boolean contains(Locatable locatable) {
        for (WorldPoint worldPoint : this.getPoints()) {
            if (locatable.getWorldLocation().equals(worldPoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether an integer is less than or equal to another integer.
     *
     * @param first  The first integer.
     * @param second The second integer.
     * @return {@code true} if the first value is less than or equal to the second.
     */
    private static boolean isLessOrEqual(final int first, final int second) {
        return first <= second;
    }

    /**
     * Determines whether an integer is greater than or equal to another integer.
     *
     * @param first  The first integer.
     * @param second The second integer.
     * @return {@code true} if the first value is greater than or equal to the second.
     */
    private static boolean isGreaterOrEqual(final int first, final int second) {
        return first >= second;
    }
}
