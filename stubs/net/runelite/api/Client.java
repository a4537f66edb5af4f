// Stand-in for the game client, not the real client: a passive game world that tests and the
// example set up. Every interaction, cast and drop is appended, in order, to one log.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;

public class Client {
    private final Player localPlayer = new Player();
    private final List<Item> inventory = new ArrayList<>();
    private final List<TileItem> groundItems = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private int runEnergy = 100;
    private boolean staminaBoosted;
    private double healthPercent = 100;

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public List<Item> getInventory() {
        return inventory;
    }

    public List<TileItem> getGroundItems() {
        return groundItems;
    }

    public List<TileObject> getObjects() {
        return objects;
    }

    public List<String> getLog() {
        return log;
    }

    /**
     * An unset skill reads as level 1 in this stub; RuneLite's client reads the boosted level from
     * the game's skill state.
     */
    public int getBoostedLevel(Skill skill) {
        return boostedLevels.getOrDefault(skill, 1);
    }

    public void setBoostedLevel(Skill skill, int level) {
        boostedLevels.put(skill, level);
    }

    public int getVarbit(int id) {
        return varbits.getOrDefault(id, 0);
    }

    public void setVarbit(int id, int value) {
        varbits.put(id, value);
    }

    public int getRunEnergy() {
        return runEnergy;
    }

    public void setRunEnergy(int runEnergy) {
        this.runEnergy = runEnergy;
    }

    public boolean isStaminaBoosted() {
        return staminaBoosted;
    }

    public void setStaminaBoosted(boolean staminaBoosted) {
        this.staminaBoosted = staminaBoosted;
    }

    public double getHealthPercent() {
        return healthPercent;
    }

    public void setHealthPercent(double healthPercent) {
        this.healthPercent = healthPercent;
    }

    /** The candidate that matches and lies nearest to the given point, the first of equals. */
    public <T extends Locatable> T nearest(List<T> candidates, WorldPoint from, Predicate<? super T> filter) {
        T nearest = null;
        for (T candidate : candidates) {
            if (filter.test(candidate) && (nearest == null
                    || from.distanceTo(candidate.getWorldLocation()) < from.distanceTo(nearest.getWorldLocation()))) {
                nearest = candidate;
            }
        }
        return nearest;
    }
}
