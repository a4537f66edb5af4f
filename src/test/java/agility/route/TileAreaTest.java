/*
 * Checks that a TileArea includes both of its corner tiles, only matches on its own plane, and
 * gives the same area and centre from either constructor.
 */
package agility.route;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class TileAreaTest {
    @Test
    void containsAndCentresOnItsOwnPlane() {
        TileArea area = new TileArea(10, 20, 12, 22, 2);
        // The centre of x 10 to 12 and y 20 to 22 is 11, 21.
        assertEquals(new WorldPoint(11, 21, 2), area.center());
        // x 12 is the end corner itself, which shows the bounds are inclusive.
        assertTrue(area.contains(() -> new WorldPoint(12, 20, 2)));
        // Same x and y but plane 0 instead of 2, so it is outside.
        assertFalse(area.contains(() -> new WorldPoint(12, 20, 0)));
        // x 13 is one past the end corner, so it is outside.
        assertFalse(area.contains(() -> new WorldPoint(13, 20, 2)));
        TileArea rooftop = new TileArea(new WorldPoint(10, 20, 2), new WorldPoint(12, 22, 2));
        assertEquals(new WorldPoint(11, 21, 2), rooftop.center());
        assertTrue(rooftop.contains(() -> new WorldPoint(12, 20, 2)));
    }
}
