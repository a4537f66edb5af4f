// Stand-in for the client's API, not the real client: the local player's 28-slot inventory.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.api.query.items.ItemQuery;
import net.unethicalite.client.Static;

public final class Inventory {
    private Inventory() {
    }

    private static List<Item> items() {
        return Static.getClient().getInventory();
    }

    private static Predicate<Item> ids(int... ids) {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }

    public static Item getFirst(Predicate<Item> filter) {
        return query().filter(filter).results().first();
    }

    public static Item getFirst(int... ids) {
        return getFirst(ids(ids));
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean isFull() {
        return items().size() >= 28;
    }

    /**
     * Here dropping only logs each matching item and removes it from the list; the real client
     * sends drop actions in game.
     */
    public static void dropAll(int... ids) {
        items().stream().filter(ids(ids)).forEach(item -> Static.getClient().getLog().add("drop " + item.getName()));
        items().removeIf(ids(ids));
    }

    public static ItemQuery query() {
        return new ItemQuery(items());
    }
}
