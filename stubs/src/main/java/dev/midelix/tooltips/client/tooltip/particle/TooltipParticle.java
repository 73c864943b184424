package dev.midelix.tooltips.client.tooltip.particle;

import com.mojang.serialization.Codec;

import dev.midelix.tooltips.client.ParticleData;
import dev.midelix.tooltips.client.TooltipState;

import net.minecraft.client.gui.GuiGraphics;

// Stand-in for Obscure Tooltips' TooltipParticle: a shape drawn on a tooltip.
public interface TooltipParticle {

    Codec<? extends TooltipParticle> codec();

    void render(GuiGraphics graphics, TooltipState state, ParticleData data);
}
