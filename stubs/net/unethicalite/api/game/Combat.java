// Stand-in for the client's API, not the real client.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Combat {
    private Combat() {
    }

    public static double getHealthPercent() {
        return Static.getClient().getHealthPercent();
    }
}
