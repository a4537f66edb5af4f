// Stand-in for the client's API, not the real client: the passive world has no walls, so what
// lies on the local player's plane can be reached.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.unethicalite.api.entities.Players;

public final class Reachable {
    private Reachable() {
    }

    public static boolean isInteractable(Locatable locatable) {
        return locatable.getWorldLocation().getPlane() == Players.getLocal().getPlane();
    }
}
