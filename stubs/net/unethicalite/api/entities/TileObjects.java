// Stand-in for the client's API, not the real client: finds the world's game objects.
package net.unethicalite.api.entities;

import java.util.function.Predicate;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class TileObjects {
    private TileObjects() {
    }

    public static TileObject getNearest(String name) {
        return getNearest(object -> object.getName().equals(name));
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return getNearest(Players.getLocal().getWorldLocation(), filter);
    }

    public static TileObject getNearest(WorldPoint from, Predicate<TileObject> filter) {
        return Static.getClient().nearest(Static.getClient().getObjects(), from, filter);
    }
}
