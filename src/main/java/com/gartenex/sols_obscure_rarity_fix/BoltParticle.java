/*
 * Draws a jagged lightning bolt as a chain of short, thick line segments and may grow up to two
 * shorter forks off some of them. Each segment's angle alternates in sign, which gives the zigzag.
 * Every random-looking choice comes from mix over a seed taken from the ParticleData object's
 * identity. So a particle keeps the same shape from frame to frame, while separate particles
 * differ. render walks the main line, calling drawSegment for each piece and drawBranch where a
 * fork is due, and drawBranch repeats the same walk from a tilted starting angle.
 */
package com.gartenex.sols_obscure_rarity_fix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.fragmentum.api.common.color.ARGB;
import dev.midelix.tooltips.client.ParticleData;
import dev.midelix.tooltips.client.TooltipState;
import dev.midelix.tooltips.client.tooltip.particle.GraphicUtils;
import dev.midelix.tooltips.client.tooltip.particle.TooltipParticle;
import dev.midelix.tooltips.config.ARGBProvider;

import net.minecraft.client.gui.GuiGraphics;

/**
 * A zigzag lightning-bolt shape drawn to the right of the particle's origin, with a few
 * seeded short forks branching off the main line.
 */
public record BoltParticle(
        ARGBProvider coreColor,
        ARGBProvider glowColor,
        int segments,
        float length,
        float jitterDegrees
) implements TooltipParticle {

    /**
     * Both colors are required fields, while segments, length and jitter_degrees fall back to 4,
     * 20 and 35, so a config entry may give just the two colors.
     */
    public static final Codec<BoltParticle> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ARGBProvider.CODEC.fieldOf("core_color").forGetter(BoltParticle::coreColor),
                    ARGBProvider.CODEC.fieldOf("glow_color").forGetter(BoltParticle::glowColor),
                    Codec.INT.optionalFieldOf("segments", 4).forGetter(BoltParticle::segments),
                    Codec.FLOAT.optionalFieldOf("length", 20f).forGetter(BoltParticle::length),
                    Codec.FLOAT.optionalFieldOf("jitter_degrees", 35f).forGetter(BoltParticle::jitterDegrees)
            ).apply(instance, BoltParticle::new)
    );

    @Override
    public Codec<? extends TooltipParticle> codec() {
        return CODEC;
    }

    @Override
    public void render(GuiGraphics graphics, TooltipState state, ParticleData data) {
        // A per-particle seed so the jitter is stable across frames (pure function of
        // seed + segment index) but still differs from one particle to the next.
        final var seed = System.identityHashCode(data);

        final var core = coreColor.get();
        final var glow = glowColor.get();
        // Splits the total length evenly, rounding to the nearest pixel and never going below 1.
        // The default 20 over 4 segments gives 5, while 20 over 3 gives round(6.67) = 7, so the
        // drawn bolt can end up somewhat longer or shorter than length.
        final var segmentLength = Math.max(1, Math.round(length / segments));

        // Some segments grow a short branch fork off their position along the main line.
        final var extraBranches = Math.floorMod(mix(seed, 900), 3);
        // floorMod by 3 gives zero, one or two forks for this particle.
        final var branchAt = new int[extraBranches];
        for (int i = 0; i < extraBranches; i++) {
            // Fork positions fall in 1..segments-1, so the first segment never forks, and with the
            // default 4 segments each fork lands on 1, 2 or 3. Two forks may pick the same
            // segment. With a single segment every position is 1, which the loop index never
            // reaches, so nothing forks.
            branchAt[i] = 1 + Math.floorMod(mix(seed, 1000 + i), Math.max(1, segments - 1));
        }

        final var pose = graphics.m_280168_();
        pose.m_85836_();

        for (int i = 0; i < segments; i++) {
            // jitterFor with start direction 1 makes segment 0 lean positive, segment 1 negative,
            // and so on, which forms the zigzag.
            pose.m_252781_(Axis.f_252403_.m_252977_(jitterFor(seed, i, 1f)));
            drawSegment(graphics, segmentLength, core, glow);
            for (int b = 0; b < extraBranches; b++) {
                // Forks use half the main segment count, but at least two pieces, so the default 4
                // segments yields forks of 2 pieces, each with the main segment length.
                if (branchAt[b] == i) drawBranch(graphics, pose, seed, b, segmentLength, Math.max(2, segments / 2), core, glow);
            }
            pose.m_252880_(segmentLength, 0.0F, 0.0F);
        }

        pose.m_85849_();
    }

    private void drawBranch(GuiGraphics graphics, PoseStack pose, int seed, int branchIndex, int segmentLength, int branchSegments, ARGB core, ARGB glow) {
        final var branchSeed = mix(seed, 2000 + branchIndex);
        final var direction = branchIndex % 2 == 0 ? 1f : -1f;
        // Even-indexed forks tilt one way and odd-indexed ones the other, by 30 to 59 degrees from
        // floorMod(branchSeed, 30), so a second fork leans opposite to the first.
        final var branchAngle = direction * (30f + Math.floorMod(branchSeed, 30));

        pose.m_85836_();
        pose.m_252781_(Axis.f_252403_.m_252977_(branchAngle));

        for (int i = 0; i < branchSegments; i++) {
            // Passing direction as the start sign makes a fork's first jitter lean the same way as
            // its tilt before it alternates.
            pose.m_252781_(Axis.f_252403_.m_252977_(jitterFor(branchSeed, i, direction)));
            drawSegment(graphics, segmentLength, core, glow);
            pose.m_252880_(segmentLength, 0.0F, 0.0F);
        }

        pose.m_85849_();
    }

    private void drawSegment(GuiGraphics graphics, int segmentLength, ARGB core, ARGB glow) {
        // A few 1px-tall horizontal slices stacked vertically form the bolt's thickness,
        // core color in the middle, fading toward the glow color at the edges.
        final int half = 2;
        for (int dy = -half; dy <= half; dy++) {
            // For dy = -2..2, t runs 1, 0.5, 0, 0.5, 1, so the middle row is pure core and the
            // outer rows pure glow, giving a bolt five rows thick.
            final var t = (float) Math.abs(dy) / half;
            final var color = core.lerp(glow, t);
            GraphicUtils.drawHLineOverlay(graphics, 0, dy, segmentLength, color, color);
        }
    }

    private float jitterFor(int seed, int index, float startDirection) {
        final var h = mix(seed, index * 17 + 31);
        // floorMod(h, 500) gives 0..499, so raw spans 0.5 to 0.999, and with the default 35
        // degrees the angle's size lies between 17.5 and about 34.97.
        final var raw = 0.5f + Math.floorMod(h, 500) / 1000f; // 0.5 .. 1.0
        final var sign = index % 2 == 0 ? startDirection : -startDirection;
        return sign * raw * jitterDegrees;
    }

    /**
     * Scrambles seed and salt into a non-negative int, since the final mask clears the sign bit
     * even after the multiply overflows. The distinct salts (900, 1000+i, 2000+i, 17i+31) keep the
     * fork count, fork positions, fork angles and segment jitter from sharing one hash.
     */
    private static int mix(int seed, int salt) {
        var h = seed * 31 + salt;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        return h & 0x7fffffff;
    }
}
