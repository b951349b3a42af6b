package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Stand-in of the game: draws nothing; it hands on one line for each draw, with its corners after the pose. */
public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Consumer<String> drawn;

    public GuiGraphicsExtractor(Consumer<String> drawn) {
        this.drawn = drawn;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        draw(String.format("fill #%08X", color), x0, y0, x1, y1);
    }

    public void blit(Identifier texture, int x, int y, int width, int height,
                     int u, int v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        draw(String.format("blit %s region %d,%d %dx%d of %dx%d", texture, u, v, regionWidth, regionHeight,
                textureWidth, textureHeight), x, y, x + width, y + height);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        draw(String.format("text \"%s\" #%08X", text, color), x, y, x + font.width(text), y + font.lineHeight);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    private void draw(String what, float x0, float y0, float x1, float y1) {
        Vector2f from = pose.transformPosition(x0, y0, new Vector2f());
        Vector2f to = pose.transformPosition(x1, y1, new Vector2f());
        drawn.accept(String.format("%s at %.1f,%.1f to %.1f,%.1f", what, from.x, from.y, to.x, to.y));
    }
}
