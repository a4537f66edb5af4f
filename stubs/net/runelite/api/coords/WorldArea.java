// Stand-in for the game client's API, not the real client: a rectangle of tiles.
package net.runelite.api.coords;

/**
 * Only the two corners are kept, unlike RuneLite's WorldArea, which also offers methods such as
 * contains to test tiles against the area.
 */
public class WorldArea {
    private final WorldPoint start;
    private final WorldPoint end;

    public WorldArea(WorldPoint start, WorldPoint end) {
        this.start = start;
        this.end = end;
    }
}
