// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D painter;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        painter = image.createGraphics();
    }

    public int guiWidth() { return image.getWidth(); }
    public int guiHeight() { return image.getHeight(); }
    /**
     * Logs "x,y text" and draws nothing; Minecraft renders the text in its font, colour and
     * shadow.
     */
    public void text(Object font, Component text, int x, int y, int color, boolean shadow) { texts.add(x + "," + y + " " + text.text()); }

    public void fill(int x0, int y0, int x1, int y1, int argb) {
        painter.setColor(new Color(argb, true));
        painter.fillRect(x0, y0, x1 - x0, y1 - y0);
    }
}
