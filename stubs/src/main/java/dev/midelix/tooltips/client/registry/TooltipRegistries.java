package dev.midelix.tooltips.client.registry;

import com.mojang.serialization.Codec;

import dev.midelix.tooltips.client.tooltip.filter.ItemFilter;
import dev.midelix.tooltips.client.tooltip.particle.TooltipParticle;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Obscure Tooltips' registries: codecs by namespace:name.
public interface TooltipRegistries {

    interface Key {
        Map<String, Codec<? extends ItemFilter>> ITEM_FILTER_TYPE = new HashMap<>();
        Map<String, Codec<? extends TooltipParticle>> TOOLTIP_PARTICLE_TYPE = new HashMap<>();
    }
}
