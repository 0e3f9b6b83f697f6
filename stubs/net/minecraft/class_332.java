// Stand-in for Minecraft 1.20.1's DrawContext (intermediary class_332), not part of the mod: it
// paints into an image. Textures are read from assets/<namespace>/<path> on the classpath.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class class_332 {
    public final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /**
     * Source pixels are taken as given here, while Minecraft reads u and v as pixels of a 256 by
     * 256 texture, so other texture sizes draw differently.
     */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        graphics.drawImage(texture(texture), x, y, x + width, y + height, u, v, u + width, v + height, null);
    }

    /** Corners drawn as they are, edges and middle stretched to fill width by height. */
    public void method_48587(class_2960 texture, int x, int y, int width, int height, int left, int top, int right, int bottom, int textureWidth, int textureHeight, int u, int v) {
        // Minecraft repeats the edge and middle pieces instead of stretching them.
        int[] dx = {x, x + left, x + width - right, x + width};
        int[] dy = {y, y + top, y + height - bottom, y + height};
        int[] sx = {u, u + left, u + textureWidth - right, u + textureWidth};
        int[] sy = {v, v + top, v + textureHeight - bottom, v + textureHeight};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                graphics.drawImage(texture(texture), dx[i], dy[j], dx[i + 1], dy[j + 1], sx[i], sy[j], sx[i + 1], sy[j + 1], null);
            }
        }
    }

    /** The shader colour is the renderer's, which is not rebuilt. */
    public void method_51422(float red, float green, float blue, float alpha) {
    }

    /** Plain text; a colour with no alpha is opaque. */
    public void drawText(String text, int x, int y, int color) {
        graphics.setColor(new Color((color >>> 24) == 0 ? color | 0xFF000000 : color, true));
        graphics.drawString(text, x, y + 8);
    }

    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }

    private static BufferedImage texture(class_2960 id) {
        String path = "assets/" + id.namespace() + "/" + id.path();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                // A missing texture throws here, while Minecraft draws its missing-texture pattern
                // instead.
                throw new IllegalStateException("Missing texture " + path);
            }
            return ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
