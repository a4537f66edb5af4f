// Stand-in for the client's API, not the real client: a filter over ground items.
package net.unethicalite.api.query.items;

import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.TileItem;
import net.unethicalite.api.query.results.TileItemQueryResults;

public class TileItemQuery {
    private final List<TileItem> items;
    private Predicate<TileItem> filter = item -> true;

    public TileItemQuery(List<TileItem> items) {
        this.items = items;
    }

    public TileItemQuery filter(Predicate<TileItem> next) {
        filter = filter.and(next);
        return this;
    }

    public TileItemQueryResults results() {
        return new TileItemQueryResults(items.stream().filter(filter).toList());
    }
}
