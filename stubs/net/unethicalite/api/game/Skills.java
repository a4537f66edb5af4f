// Stand-in for the client's API, not the real client.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public final class Skills {
    private Skills() {
    }

    public static int getBoostedLevel(Skill skill) {
        return Static.getClient().getBoostedLevel(skill);
    }
}
