// Stand-in for the client's API, not the real client.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars {
    private Vars() {
    }

    public static int getBit(int id) {
        return Static.getClient().getVarbit(id);
    }
}
