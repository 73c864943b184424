/*
 * Tests SolsObscureRarityFix against the stubs: codecs registered only on the client without
 * sols_obscure_tooltip, stderr warnings for conflicting config, a case-insensitive rarity filter,
 * and the bolt particle's defaults and drawing. Side, mod list and both registries are static and
 * shared, so reset clears them before each test. RarityManager.TIERS and the files under config/
 * are not reset and carry over between tests.
 */
package com.gartenex.sols_obscure_rarity_fix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.itemrarity.rarity.ItemRarityTier;
import com.itemrarity.rarity.RarityManager;

import dev.midelix.tooltips.client.ParticleData;
import dev.midelix.tooltips.client.TooltipState;
import dev.midelix.tooltips.client.registry.TooltipRegistries.Key;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SolsObscureRarityFixTest {

    @BeforeEach
    void reset() {
        FMLEnvironment.dist = Dist.CLIENT;
        ModList.get().mods().clear();
        Key.ITEM_FILTER_TYPE.clear();
        Key.TOOLTIP_PARTICLE_TYPE.clear();
    }

    @Test
    void clientStartRegistersBothCodecs() {
        new SolsObscureRarityFix();
        assertSame(SolsRarityFilter.CODEC, Key.ITEM_FILTER_TYPE.get("sols_obscure_rarity:sols_rarity"));
        assertSame(BoltParticle.CODEC, Key.TOOLTIP_PARTICLE_TYPE.get("sols_obscure_rarity:bolt"));
    }

    @Test
    void serverAndSolsObscureTooltipRegisterNothing() {
        // Two constructions, first on the server and then on a client with sols_obscure_tooltip
        // loaded; the single check at the end needs both to have registered nothing.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new SolsObscureRarityFix();
        FMLEnvironment.dist = Dist.CLIENT;
        ModList.get().mods().add("sols_obscure_tooltip");
        new SolsObscureRarityFix();
        assertTrue(Key.ITEM_FILTER_TYPE.isEmpty() && Key.TOOLTIP_PARTICLE_TYPE.isEmpty());
    }

    @Test
    void noticesWarnOnlyWhenAnExistingSettingConflicts() throws Exception {
        // These relative paths match the stub FMLPaths, which puts config/ under the working
        // directory.
        final var sols = Path.of("config/solsitemrarity-common.toml");
        final var tooltips = Path.of("config/midelix/obscure_tooltips-client.toml");
        Files.createDirectories(tooltips.getParent());
        // With the rarity config absent, disabled labels alone give no warning.
        Files.deleteIfExists(sols);
        Files.writeString(tooltips, "labelsEnabled = false");
        assertEquals("", warnings());
        // Border mode off, and a tooltips file that does not parse: still no warning.
        Files.writeString(sols, "[general]\nborderRenderMode = \"off\"");
        Files.writeString(tooltips, "labelsEnabled = [");
        assertEquals("", warnings());
        // An animated border with labels on conflicts twice; the count is the pieces split at "
        // WARN " minus one.
        Files.writeString(sols, "[general]\nborderRenderMode = \"ANIMATED\"");
        Files.writeString(tooltips, "labelsEnabled = true");
        assertEquals(2, warnings().split(" WARN ").length - 1);
    }

    /**
     * Captures what one construction prints to System.err, restoring the original stream
     * afterwards.
     */
    private static String warnings() {
        final var log = new ByteArrayOutputStream();
        final var err = System.err;
        System.setErr(new PrintStream(log));
        new SolsObscureRarityFix();
        System.setErr(err);
        return log.toString();
    }

    @Test
    void rarityFilterMatchesTheTierInAnyCase() {
        new SolsObscureRarityFix();
        // "ePiC" must decode and match the EPIC tier despite its case.
        final var filter = Key.ITEM_FILTER_TYPE.get("sols_obscure_rarity:sols_rarity").parse(JsonParser.parseString("{\"rarity\": \"ePiC\"}"));
        RarityManager.TIERS.put("sword", ItemRarityTier.EPIC);
        RarityManager.TIERS.put("stick", ItemRarityTier.COMMON);
        assertTrue(filter.test(new ItemStack("sword")));
        // dirt has no tier, so the stub lookup returns null and the filter must reject it rather
        // than throw.
        assertFalse(filter.test(new ItemStack("stick")) || filter.test(new ItemStack("dirt")));
    }

    @Test
    void boltFillsDefaultsAndDrawsItsCoreFromTheOrigin() {
        new SolsObscureRarityFix();
        final var codec = Key.TOOLTIP_PARTICLE_TYPE.get("sols_obscure_rarity:bolt");
        final var colors = "{\"core_color\": \"#FFFFFFFF\", \"glow_color\": \"#FF3060FF\"";
        final var bolt = (BoltParticle) codec.parse(JsonParser.parseString(colors + "}"));
        // With only the colours given, segments, length and jitter fall back to 4, 20 and 35.
        assertEquals(List.of(4, 20f, 35f), List.of(bolt.segments(), bolt.length(), bolt.jitterDegrees()));

        final var image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        final var graphics = new GuiGraphics(image);
        // No jitter: the first segment runs straight along the origin's row.
        codec.parse(JsonParser.parseString(colors + ", \"jitter_degrees\": 0}")).render(graphics, new TooltipState(), new ParticleData());
        // render must leave the pose stack as it found it, with only the identity on top.
        assertEquals(new Matrix4f(), graphics.m_280168_().last());
        // With no translation, the opaque white core starts at pixel (0, 0).
        assertEquals(0xFFFFFFFF, image.getRGB(0, 0));
    }
}
