// Stand-in for the game client's API, not the real client: draws its lines one under another and
// returns their size, at least the preferred width.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension();

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    /**
     * No background, border or gap between lines is drawn, unlike RuneLite's panel.
     */
    public Dimension render(Graphics2D graphics) {
        int width = preferredSize.width;
        int height = 0;
        for (LayoutableRenderableEntity child : children) {
            Dimension line = child.render(graphics);
            graphics.translate(0, line.height);
            width = Math.max(width, line.width);
            height += line.height;
        }
        graphics.translate(0, -height);
        return new Dimension(width, Math.max(height, preferredSize.height));
    }
}
