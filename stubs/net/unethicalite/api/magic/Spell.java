// Stand-in for the client's API, not the real client: a spell with its Magic level.
package net.unethicalite.api.magic;

import net.runelite.api.widgets.WidgetInfo;

public interface Spell {
    int getLevel();

    String name();

    default WidgetInfo getWidget() {
        return new WidgetInfo(name());
    }
}
