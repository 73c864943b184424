package dev.midelix.tooltips.config;

import com.mojang.serialization.Codec;

import dev.midelix.fragmentum.api.common.color.ARGB;

// Stand-in for Obscure Tooltips' ARGBProvider: a colour read from "#AARRGGBB".
public interface ARGBProvider {

    Codec<ARGBProvider> CODEC = json -> {
        final ARGB color = new ARGB(Integer.parseUnsignedInt(json.getAsString().substring(1), 16));
        return () -> color;
    };

    ARGB get();
}
