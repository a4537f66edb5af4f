// Stand-in for the client's API, not the real client.
package net.unethicalite.api.movement;

import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement {
    private Movement() {
    }

    public static boolean isStaminaBoosted() {
        return Static.getClient().isStaminaBoosted();
    }

    public static int getRunEnergy() {
        return Static.getClient().getRunEnergy();
    }

    /** A new step may be taken once the local player stands still. */
    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }
}
