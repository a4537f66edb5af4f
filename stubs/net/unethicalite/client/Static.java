// Stand-in for the client's static access point, not the real client: hands out the passive world.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static {
    private static Client client = new Client();

    private Static() {
    }

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client client) {
        Static.client = client;
    }
}
