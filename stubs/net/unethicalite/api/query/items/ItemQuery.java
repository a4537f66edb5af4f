// Stand-in for the client's API, not the real client: a filter over inventory items.
package net.unethicalite.api.query.items;

import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.api.query.results.ItemQueryResults;

public class ItemQuery {
    private final List<Item> items;
    private Predicate<Item> filter = item -> true;

    public ItemQuery(List<Item> items) {
        this.items = items;
    }

    public ItemQuery filter(Predicate<Item> next) {
        filter = filter.and(next);
        return this;
    }

    public ItemQuery actions(String... actions) {
        return filter(item -> item.hasAction(actions));
    }

    public ItemQueryResults results() {
        return new ItemQueryResults(items.stream().filter(filter).toList());
    }
}
