// Stand-in for the game client's API, not the real client: one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    Dimension render(Graphics2D graphics);

    /** Draws the text, when there is any, as plain text and returns the size of its line. */
    static Dimension drawText(Graphics2D graphics, String text) {
        var metrics = graphics.getFontMetrics();
        if (text != null) {
            graphics.drawString(text, 0, metrics.getAscent());
        }
        return new Dimension(text == null ? 0 : metrics.stringWidth(text), metrics.getHeight());
    }
}
