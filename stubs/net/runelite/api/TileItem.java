// Stand-in for the game client's API, not the real client: an item stack lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Interactable implements Locatable {
    private final int id;
    private final int quantity;
    private final WorldPoint location;

    public TileItem(int id, String name, int quantity, WorldPoint location) {
        super(name);
        this.id = id;
        this.quantity = quantity;
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPlane() {
        return location.getPlane();
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }
}
