// Stand-in for the game client's API, not the real client: marks a config interface.
package net.runelite.client.config;

public interface Config {
}
