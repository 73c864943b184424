/*
 * Sets the side and loaded mod ids from the dist and mods system properties, constructs
 * SolsObscureRarityFix to fill the codec registries, and decodes a filter and a particle from the
 * JSON style file in args[0]. Each argument from args[2] on, written id=TIER, records that tier
 * and prints whether the filter matches the item. The particle is then drawn into a 64x64 image
 * saved as PNG to args[1].
 */
package com.gartenex.sols_obscure_rarity_fix;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itemrarity.rarity.ItemRarityTier;
import com.itemrarity.rarity.RarityManager;
import com.mojang.serialization.Codec;

import dev.midelix.tooltips.client.ParticleData;
import dev.midelix.tooltips.client.TooltipState;
import dev.midelix.tooltips.client.registry.TooltipRegistries.Key;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Example {

    public static void main(String[] args) throws Exception {
        FMLEnvironment.dist = Dist.valueOf(System.getProperty("dist", "CLIENT"));
        // An unset property still adds one empty id, since "".split(",") gives [""].
        ModList.get().mods().addAll(List.of(System.getProperty("mods", "").split(",")));
        new SolsObscureRarityFix();

        System.out.println("Types: " + Key.ITEM_FILTER_TYPE.keySet() + Key.TOOLTIP_PARTICLE_TYPE.keySet());
        final var style = JsonParser.parseReader(new FileReader(args[0])).getAsJsonObject();
        final var filter = decode(Key.ITEM_FILTER_TYPE, style.getAsJsonObject("filter"));
        final var particle = decode(Key.TOOLTIP_PARTICLE_TYPE, style.getAsJsonObject("particle"));
        // decode has already printed the unknown type, so nothing else runs.
        if (filter == null || particle == null) return;

        for (int i = 2; i < args.length; i++) {
            final var item = args[i].split("=");
            // Needs id=TIER; a missing "=" or an unknown tier name throws.
            RarityManager.TIERS.put(item[0], ItemRarityTier.valueOf(item[1]));
            System.out.println(item[0] + (filter.test(new ItemStack(item[0])) ? " matches" : " does not match"));
        }

        final var image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        final var graphics = new GuiGraphics(image);
        // Shifts the origin to (2, 32), mid-height near the left edge, where the particle starts
        // drawing.
        graphics.m_280168_().m_252880_(2, 32, 0);
        particle.render(graphics, new TooltipState(), new ParticleData());
        ImageIO.write(image, "png", new File(args[1]));
    }

    /**
     * A style object without "type" makes get return null and getAsString throw.
     */
    private static <T> T decode(Map<String, ? extends Codec<? extends T>> registry, JsonObject json) {
        final var type = json.get("type").getAsString();
        final var codec = registry.get(type);
        if (codec == null) System.out.println(type + " is not registered");
        return codec == null ? null : codec.parse(json);
    }
}
