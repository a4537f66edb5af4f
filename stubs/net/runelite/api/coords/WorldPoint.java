// Stand-in for the game client's API, not the real client: a tile of the world.
package net.runelite.api.coords;

import java.util.Objects;

public class WorldPoint {
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    /** Tiles apart on the same plane, diagonals counting one; Integer.MAX_VALUE across planes. */
    public int distanceTo(WorldPoint other) {
        return other.plane == plane ? distanceTo2D(other) : Integer.MAX_VALUE;
    }

    public int distanceTo2D(WorldPoint other) {
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y
                && ((WorldPoint) o).plane == plane;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, plane);
    }

    /**
     * Prints "(x, y, plane)", unlike RuneLite's WorldPoint, whose generated toString names each
     * field.
     */
    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
