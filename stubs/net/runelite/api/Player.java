// Stand-in for the game client's API, not the real client: the local player of the passive world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Locatable {
    private WorldPoint location = new WorldPoint(0, 0, 0);
    private int animation = -1;
    private boolean moving;

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }

    /**
     * Setters exist only in this stub; in RuneLite, Player is an interface without them.
     */
    public void setLocation(WorldPoint location) {
        this.location = location;
    }

    public int getPlane() {
        return location.getPlane();
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public boolean isAnimating() {
        return animation != -1;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }
}
