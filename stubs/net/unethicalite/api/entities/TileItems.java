// Stand-in for the client's API, not the real client: finds the items lying on the ground.
package net.unethicalite.api.entities;

import java.util.function.Predicate;
import net.runelite.api.TileItem;
import net.unethicalite.api.query.items.TileItemQuery;
import net.unethicalite.client.Static;

public final class TileItems {
    private TileItems() {
    }

    public static TileItem getNearest(Predicate<TileItem> filter) {
        return Static.getClient().nearest(Static.getClient().getGroundItems(),
                Players.getLocal().getWorldLocation(), filter);
    }

    public static TileItemQuery query() {
        return new TileItemQuery(Static.getClient().getGroundItems());
    }
}
