package agility.route;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

/**
 * Describes an object interest that needs to be found at some point.
 */
public class TargetObject implements Locatable {

    private final TileArea area;
    private final String objectName;
    private final String description;
    private final boolean anchored;
    private final WorldPoint point;

    public TargetObject(TileArea area, String objectName, String description) {
        this(area, objectName, description, false, null);
    }

    public TargetObject(TileArea area, String objectName, String description, WorldPoint point) {
        this(area, objectName, description, false, point);
    }

    /**
     * Creates a new target object
     *
     * @param area the area to search in
     * @param objectName     the name of the object to search for
     * @param description    a description for the object
     * @param anchored       if the object should be considered "anchored" down (does not move)
     * @param point          a point indicating the specific TileObject to search for
     */
    public TargetObject(TileArea area, String objectName, String description, boolean anchored, WorldPoint point) {
        this.area = area;
        this.objectName = objectName;
        this.description = description;
        this.anchored = anchored;
        this.point = point;
    }

    /**
     * Attempts to find the object near this target's location, using a specific point (if provided)
     *
     * @return the object found from this TargetObject, if it exists, null if not
     */
    public TileObject findObject() {
        // Tries to find the object from the point field, if the object does not contain a corresponding one, then use the objectName
        TileObject object = null;

        WorldPoint worldPoint = this.getWorldLocation();
        if (isNull(worldPoint)) {
            object = TileObjects.getNearest(objectName);
        } else if (isNonNull(point)) {
            object = TileObjects.getNearest(worldPoint, this::matches);
        }

        if (isNull(object)) {
            object = TileObjects.getNearest(objectName);
        }

        return object;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getDescription() {
        return description;
    }

    public WorldArea getWorldArea() {
        return new WorldArea(area.getStart(), area.getEnd());
    }

    public TileArea getArea() {
        return this.area;
    }

    public LocalPoint getLocalLocation() {
        WorldPoint worldPoint = getWorldLocation();
        return LocalPoint.fromWorld(Static.getClient(), worldPoint);
    }

    @Override
    public WorldPoint getWorldLocation() {
        return isNonNull(this.point) ? this.point : area.center();
    }

    public int distanceToLocal() {
        Player local = Players.getLocal();
        return isNonNull(local) ? distanceTo(local) : Integer.MAX_VALUE;
    }

    public int distanceTo(WorldPoint ref) {
        WorldPoint worldPoint = getWorldLocation();
        return isNonNull(worldPoint) ? worldPoint.distanceTo(ref) : Integer.MAX_VALUE;
    }

    public boolean matches(TileObject object) {
        return ScenePoint.fromWorld(this.point).distanceTo(ScenePoint.fromWorld(object.getWorldLocation())) <= 3
                && object.getName().equals(objectName);
    }

    public int distanceTo(Locatable locatable) {
        WorldPoint worldPoint = locatable.getWorldLocation();
        return isNonNull(worldPoint) ? distanceTo(worldPoint) : Integer.MAX_VALUE;
    }

    public boolean isAnchored() {
        return anchored;
    }

    public WorldPoint getPoint() {
        return point;
    }

    /**
     * Determines whether or not an object is null.
     *
     * @param obj the object to test.
     * @return {@code true} if the object is null, otherwise {@code false}.
     */
    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Determines whether or not an object is not null.
     *
     * @param obj the object to test.
     * @return {@code true} if the object is not null, otherwise {@code false}.
     */
    private static boolean isNonNull(Object obj) {
        return obj != null;
    }
}
