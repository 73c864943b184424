package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

// Stand-in for Minecraft's GuiGraphics (the renderer): fills rectangles, through its pose, into an image.
public class GuiGraphics {

    private final PoseStack pose = new PoseStack();
    private final BufferedImage image;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        final var m = pose.last();
        final var g = image.createGraphics();
        g.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        g.setColor(new Color(argb, true));
        // Draws nothing if x2 < x1 or y2 < y1; Minecraft's fill swaps them.
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
        g.dispose();
    }
}
