// Stand-in for the game client's API, not the real client: a point in the loaded scene, whose
// base here is the world's origin, at 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint {
    private final int x;
    private final int y;

    public LocalPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The client argument is ignored and a point is never null, unlike RuneLite, which gives null
     * for a point off the client's plane or outside the loaded scene.
     */
    public static LocalPoint fromWorld(Client client, WorldPoint point) {
        return new LocalPoint(point.getX() * 128 + 64, point.getY() * 128 + 64);
    }
}
