// Stand-in for the client's API, not the real client: every widget asked for is there.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public final class Widgets {
    private Widgets() {
    }

    public static Widget get(WidgetInfo info) {
        return new Widget(info);
    }
}
