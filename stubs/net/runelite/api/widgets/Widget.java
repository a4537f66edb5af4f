// Stand-in for the game client's API, not the real client: an interface widget.
package net.runelite.api.widgets;

import net.runelite.api.Interactable;

public class Widget extends Interactable {
    public Widget(WidgetInfo info) {
        super(info.name());
    }
}
