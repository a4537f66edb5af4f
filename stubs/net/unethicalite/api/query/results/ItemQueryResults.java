// Stand-in for the client's API, not the real client: the inventory items a query found.
package net.unethicalite.api.query.results;

import java.util.List;
import net.runelite.api.Item;

public class ItemQueryResults {
    private final List<Item> results;

    public ItemQueryResults(List<Item> results) {
        this.results = results;
    }

    public Item first() {
        return results.isEmpty() ? null : results.get(0);
    }
}
