// Stand-in for the client's API, not the real client: casts are appended to the world's log.
package net.unethicalite.api.magic;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

public final class Magic {
    private Magic() {
    }

    public static boolean canCast(Spell spell) {
        return Skills.getBoostedLevel(Skill.MAGIC) >= spell.getLevel();
    }

    public static void cast(Spell spell) {
        Static.getClient().getLog().add("cast " + spell.name());
    }

    public static void cast(Spell spell, Item item) {
        Static.getClient().getLog().add("cast " + spell.name() + " on " + item.getName());
    }
}
