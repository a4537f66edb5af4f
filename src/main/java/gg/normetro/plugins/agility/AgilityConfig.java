/*
 * Declares the plug-in's settings, each with a key and a default, under the config group GROUP.
 * RuneLite's ConfigManager builds the implementation, and the plug-in provides it for injection.
 * Values are read on every call, so a change takes effect on the next tick.
 */
package gg.normetro.plugins.agility;

import agility.route.Course;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(AgilityConfig.GROUP)
public interface AgilityConfig extends Config {
    /**
     * The tests write settings under this same group name, so renaming it must be done in both
     * places.
     */
    String GROUP = "squireagility";

    @ConfigItem(keyName = "course", name = "Course", description = "The course to run")
    default Course course() {
        // Only used while progressive is off; SquireAgilityPlugin.getCourse decides between the
        // two.
        return Course.SEERS_VILLAGE;
    }

    @ConfigItem(keyName = "progressive", name = "Progressive", description = "Run the best course for the Agility level")
    default boolean progressive() {
        return false;
    }

    @ConfigItem(keyName = "imbue", name = "Magic Imbue", description = "Cast Magic Imbue while moving")
    default boolean imbue() {
        return false;
    }

    @ConfigItem(keyName = "alch", name = "Alchemy", description = "Cast alchemy while moving")
    default boolean alch() {
        return false;
    }

    /**
     * The plug-in test shows that " 1513", with a leading space, matches the same item as "1513".
     */
    @ConfigItem(keyName = "alchIds", name = "Alchemy item ids", description = "Ids of the items to alch; empty for the first noted item")
    default String alchIds() {
        return "";
    }

    /**
     * Inclusive: the plug-in test sets 50, then shows health 51 still running the course and
     * health 50 doing nothing.
     */
    @ConfigItem(keyName = "stopAtHp", name = "Eat at HP %", description = "Eat at or under this health percent")
    default int stopAtHp() {
        return 20;
    }

    /**
     * The plug-in test shows, with a limit of 3 on Ardougne, that a stack of 2 is left on the
     * ground and a stack of 3 is picked up.
     */
    @ConfigItem(keyName = "markLootAmount", name = "Mark stack", description = "Marks of grace to wait for on Ardougne and Pollnivneach")
    default int markLootAmount() {
        return 5;
    }

    @ConfigItem(keyName = "seersTeleport", name = "Seers' teleport", description = "Teleport back at the end of the Seers' Village course")
    default boolean seersTeleport() {
        return false;
    }

    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hide the overlay")
    default boolean disablePaint() {
        return false;
    }
}
