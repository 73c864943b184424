package dev.midelix.tooltips.client.tooltip.particle;

import dev.midelix.fragmentum.api.common.color.ARGB;

import net.minecraft.client.gui.GuiGraphics;

// Stand-in for Obscure Tooltips' GraphicUtils: a 1 px high line fading from one colour to another.
public final class GraphicUtils {

    public static void drawHLineOverlay(GuiGraphics graphics, int x, int y, int length, ARGB from, ARGB to) {
        for (int i = 0; i < length; i++) {
            final ARGB color = from.lerp(to, (float) i / Math.max(1, length - 1));
            graphics.m_280509_(x + i, y, x + i + 1, y + 1, color.argb());
        }
    }
}
