// Stand-in for the game client's API, not the real client: an inventory item.
package net.runelite.api;

/**
 * This stub item has no quantity, unlike RuneLite's Item, which carries both an id and a quantity.
 */
public class Item extends Interactable {
    private final int id;
    private final boolean noted;

    public Item(int id, String name, boolean noted, String... actions) {
        super(name, actions);
        this.id = id;
        this.noted = noted;
    }

    public int getId() {
        return id;
    }

    public boolean isNoted() {
        return noted;
    }
}
