/*
 * Runs the whole plug-in against a Client world that each test builds itself. Every test loads and
 * starts a fresh plug-in, changes the world or the settings, posts game ticks and compares the
 * actions that tick appended to the client's log. Settings go through the plug-in manager's
 * ConfigManager under AgilityConfig.GROUP, so they take effect on the next tick.
 */
package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.route.Course;
import agility.route.TargetObject;
import example.AgilityExample;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the plug-in loaded, started and ticked as the example does it. */
class SquireAgilityPluginTest {
    private final Client client = new Client();
    private final Player player = client.getLocalPlayer();
    private final PluginManager pluginManager = new PluginManager();
    private SquireAgilityPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // Set before loading the plug-in, so every call that reaches the client through Static
        // sees this test's world.
        Static.setClient(client);
        plugin = pluginManager.loadPlugin(SquireAgilityPlugin.class);
        pluginManager.startPlugin(plugin);
    }

    private void set(String key, Object value) {
        pluginManager.getConfigManager().setConfiguration(AgilityConfig.GROUP, key, value);
    }

    /** Posts one game tick and returns what it added to the world's log. */
    private List<String> tick() throws Throwable {
        // The log is never cleared, so its size before the tick marks where this tick's entries
        // start.
        int logged = client.getLog().size();
        pluginManager.post(new GameTick());
        // Copied so that entries from later ticks do not show up in the returned list.
        return List.copyOf(client.getLog().subList(logged, client.getLog().size()));
    }

    private static WorldPoint before(Course course, int obstacle) {
        // The area's centre lies inside that obstacle's area, so CourseState resolves the player
        // to that obstacle.
        return course.getObstacles().get(obstacle).getArea().center();
    }

    @Test
    void startAddsTheOverlayAndStopRemovesIt() {
        assertEquals(1, pluginManager.getOverlayManager().getOverlays().size());
        pluginManager.stopPlugin(plugin);
        assertTrue(pluginManager.getOverlayManager().getOverlays().isEmpty());
    }

    @Test
    void runsTheCourseAndCountsLaps() throws Throwable {
        AgilityExample.layOut(client, Course.SEERS_VILLAGE);
        // Obstacle 2 on Seers' Village is the Tightrope.
        player.setLocation(before(Course.SEERS_VILLAGE, 2));
        assertEquals(List.of("interact Tightrope Cross"), tick());
        // This tile is in no obstacle area, so RunCourseTask falls back to the first obstacle, the
        // Wall.
        player.setLocation(new WorldPoint(2750, 3480, 0));
        assertEquals(List.of("interact Wall Climb-up"), tick());
        player.setLocation(before(Course.SEERS_VILLAGE, 5));
        assertEquals(List.of("interact Edge Jump"), tick());
        // The player is still at the last obstacle, and a lap only counts once the player has left
        // it.
        assertEquals(0, plugin.getLapCount());
        // On this tick CourseState sees the player off the Edge's area after the jump, and counts
        // the lap.
        tick();
        assertEquals(1, plugin.getLapCount());
    }

    @Test
    void progressivePicksTheCourseForTheAgilityLevel() {
        set("progressive", true);
        // At exactly 75 the Prifddinas course is reached.
        client.setBoostedLevel(Skill.AGILITY, 75);
        assertEquals(Course.PRIFDDINAS, plugin.getCourse());
        // One level below, it drops to the 70 course.
        client.setBoostedLevel(Skill.AGILITY, 74);
        assertEquals(Course.POLLNIVNEACH, plugin.getCourse());
        // Below every course's level, the first constant is returned.
        client.setBoostedLevel(Skill.AGILITY, 1);
        assertEquals(Course.SEERS_VILLAGE, plugin.getCourse());
    }

    @Test
    void alchsWhileMovingOnTheCourse() throws Throwable {
        set("alch", true);
        client.setBoostedLevel(Skill.MAGIC, 55);
        client.getInventory().add(new Item(1516, "Yew logs", true));
        client.getInventory().add(new Item(1515, "Yew logs", false));
        player.setLocation(before(Course.SEERS_VILLAGE, 0));
        // The player is standing still, so nothing is cast.
        assertEquals(List.of(), tick());
        player.setMoving(true);
        // At Magic 55 the high-level spell is cast; at 54, on the next tick, the low-level one.
        assertEquals(List.of("cast HIGH_LEVEL_ALCHEMY on Yew logs"), tick());
        client.setBoostedLevel(Skill.MAGIC, 54);
        assertEquals(List.of("cast LOW_LEVEL_ALCHEMY on Yew logs"), tick());
        // Put at index 0, ahead of the logs, so the test can show the id setting choosing this
        // item.
        client.getInventory().add(0, new Item(1513, "Magic logs", false));
        set("alchIds", "1513");
        assertEquals(List.of("cast LOW_LEVEL_ALCHEMY on Magic logs"), tick());
        set("alchIds", " 1513");
        assertEquals(List.of("cast LOW_LEVEL_ALCHEMY on Magic logs"), tick());
    }

    @Test
    void imbuesWhileMovingUnlessImbueIsActive() throws Throwable {
        set("imbue", true);
        client.setBoostedLevel(Skill.MAGIC, 82);
        player.setLocation(before(Course.SEERS_VILLAGE, 0));
        player.setMoving(true);
        assertEquals(List.of("cast MAGIC_IMBUE"), tick());
        // Once this varbit reads 1, the task casts nothing.
        client.setVarbit(5438, 1);
        assertEquals(List.of(), tick());
    }

    @Test
    void stopsAtTheHealthLimitWhenNothingIsLeftToEat() throws Throwable {
        client.setRunEnergy(20);
        client.getInventory().add(new Item(12625, "Stamina potion(4)", false));
        // Only the prefix is checked, because the action text after the item name is not fixed by
        // the test.
        assertTrue(tick().get(0).startsWith("interact Stamina potion(4) "));
        client.setRunEnergy(100);
        AgilityExample.layOut(client, Course.SEERS_VILLAGE);
        set("stopAtHp", 50);
        // 51 is above the limit of 50, so the course runs as normal.
        client.setHealthPercent(51);
        assertEquals(List.of("interact Wall Climb-up"), tick());
        client.setHealthPercent(50);
        // At the limit, with nothing to eat, no action is taken.
        assertEquals(List.of(), tick());
        // The second empty tick shows the plug-in stays stopped rather than skipping a single
        // tick.
        assertEquals(List.of(), tick());
    }

    @Test
    void dropsEmptyPieDishes() throws Throwable {
        client.getInventory().add(new Item(ItemID.PIE_DISH, "Pie dish", false));
        assertEquals(List.of("drop Pie dish"), tick());
        // The drop also removed the dish from the inventory.
        assertTrue(client.getInventory().isEmpty());
    }

    @Test
    void lootsMarksOfGraceAtOnceOnSeersVillage() throws Throwable {
        client.getGroundItems().add(new TileItem(11849, "Mark of grace", 1, new WorldPoint(2, 1, 0)));
        List<String> log = tick();
        // Exactly one action: at Seers' Village a single mark is looted straight away.
        assertEquals(1, log.size());
        assertTrue(log.get(0).startsWith("interact Mark of grace"));
    }

    @Test
    void leavesTheMarksOnArdougneUntilTheStackIsLargeEnough() throws Throwable {
        set("course", Course.ARDOUGNE);
        set("markLootAmount", 3);
        client.setBoostedLevel(Skill.AGILITY, 90);
        client.getGroundItems().add(new TileItem(11849, "Mark of grace", 2, new WorldPoint(2, 1, 0)));
        // A stack of 2 is under the limit of 3, so nothing happens.
        assertEquals(List.of(), tick());
        client.getGroundItems().set(0, new TileItem(11849, "Mark of grace", 3, new WorldPoint(2, 1, 0)));
        // Once the stack reaches the limit, exactly one action follows.
        assertEquals(1, tick().size());
    }

    @Test
    void lootsNothingWithAFullInventoryWithoutMarks() throws Throwable {
        // All 28 slots are taken and none of them holds a mark.
        for (int slot = 0; slot < 28; slot++) {
            client.getInventory().add(new Item(1511, "Logs", false));
        }
        client.getGroundItems().add(new TileItem(11849, "Mark of grace", 1, new WorldPoint(2, 1, 0)));
        assertEquals(List.of(), tick());
    }

    @Test
    void teleportsWithinFiveTilesOfTheSeersFinish() throws Throwable {
        set("seersTeleport", true);
        // These two tiles are one apart and straddle the five-tile limit: the first is outside it,
        // the second inside.
        player.setLocation(new WorldPoint(2711, 3462, 0));
        assertEquals(List.of(), tick());
        player.setLocation(new WorldPoint(2710, 3462, 0));
        List<String> log = tick();
        assertEquals(1, log.size());
        assertTrue(log.get(0).startsWith("interact CAMELOT_TELEPORT"));
        set("course", Course.POLLNIVNEACH);
        // On any other course the teleport is skipped, even at the same tile.
        assertEquals(List.of(), tick());
    }

    @Test
    void drawsTheOverlayUnlessPaintIsDisabled() {
        OverlayPanel overlay = pluginManager.getOverlayManager().getOverlays().get(0);
        Graphics2D graphics = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).createGraphics();
        Dimension size = overlay.render(graphics);
        assertTrue(size.width > 0 && size.height > 0);
        set("disablePaint", true);
        // With paint disabled, render draws nothing and returns null.
        assertNull(overlay.render(graphics));
    }
}
