// Stand-in for the client's API, not the real client: the ground items a query found.
package net.unethicalite.api.query.results;

import java.util.List;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;

public class TileItemQueryResults {
    private final List<TileItem> results;

    public TileItemQueryResults(List<TileItem> results) {
        this.results = results;
    }

    public TileItem nearest() {
        return TileItems.getNearest(results::contains);
    }
}
