// Stand-in for the game client's API, not the real client: names a widget.
package net.runelite.api.widgets;

public record WidgetInfo(String name) {
}
