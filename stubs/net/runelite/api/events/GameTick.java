// Stand-in for the game client's API, not the real client: posted once a game tick.
package net.runelite.api.events;

public class GameTick {
}
