// Stand-in for the game client's API, not the real client: a line of a left and a right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Both texts are drawn white and joined by one space, unlike RuneLite, which puts the
        // right text against the right edge and gives each text its own colour.
        graphics.setColor(Color.WHITE);
        String text = Stream.of(left, right).filter(Objects::nonNull).collect(Collectors.joining(" "));
        return LayoutableRenderableEntity.drawText(graphics, text);
    }

    public static class Builder {
        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
