// Stand-in for the client's API, not the real client: a tile of the loaded scene, whose base here
// is the world's origin.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public class ScenePoint {
    private final WorldPoint point;

    private ScenePoint(WorldPoint point) {
        this.point = point;
    }

    public static ScenePoint fromWorld(WorldPoint point) {
        return new ScenePoint(point);
    }

    public int distanceTo(ScenePoint other) {
        return point.distanceTo(other.point);
    }
}
