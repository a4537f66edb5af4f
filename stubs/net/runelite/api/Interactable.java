// Stand-in for the game client's API, not the real client: a named thing with actions whose
// interactions are appended to the world's log.
package net.runelite.api;

import java.util.Arrays;
import net.unethicalite.client.Static;

public abstract class Interactable {
    private final String name;
    private final String[] actions;

    protected Interactable(String name, String... actions) {
        this.name = name;
        this.actions = actions;
    }

    public String getName() {
        return name;
    }

    public String[] getActions() {
        return actions;
    }

    /** A null or blank text matches nothing. */
    public boolean hasAction(String... wanted) {
        return Arrays.stream(wanted).anyMatch(a -> a != null && !a.isBlank() && Arrays.asList(actions).contains(a));
    }

    /**
     * In this stub, interact only appends a line to the client's log; the unethicalite client
     * sends the game a menu action.
     */
    public void interact(String action) {
        Static.getClient().getLog().add("interact " + name + " " + action);
    }
}
