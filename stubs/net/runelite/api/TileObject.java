// Stand-in for the game client's API, not the real client: a game object. One that carries a
// destination puts the local player there when one of its actions is used on it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject extends Interactable implements Locatable {
    private final WorldPoint location;
    private final WorldPoint destination;

    public TileObject(String name, WorldPoint location, WorldPoint destination, String... actions) {
        super(name, actions);
        this.location = location;
        this.destination = destination;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }

    @Override
    public void interact(String action) {
        super.interact(action);
        if (destination != null && hasAction(action)) {
            Static.getClient().getLocalPlayer().setLocation(destination);
        }
    }
}
