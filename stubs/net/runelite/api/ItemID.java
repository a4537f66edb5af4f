// Stand-in for the game client's API, not the real client: the item ids the plug-in names.
package net.runelite.api;

public final class ItemID {
    public static final int PIE_DISH = 2313;

    private ItemID() {
    }
}
