package com.gartenex.sols_obscure_rarity_fix;

import com.itemrarity.rarity.ItemRarityTier;
import com.itemrarity.rarity.RarityManager;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.tooltips.client.tooltip.filter.ItemFilter;

import net.minecraft.world.item.ItemStack;

/**
 * Matches items by the Sol's Item Rarity tier name they are displayed with, compared
 * case-insensitively. Backed by {@code RarityManager.getRarityForDisplay(stack)}.
 * The codec only stores the rarity name, so the filter resolves it at test time.
 */
public record SolsRarityFilter(String rarity) implements ItemFilter {

    public static final Codec<SolsRarityFilter> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.fieldOf("rarity").forGetter(SolsRarityFilter::rarity)
            ).apply(instance, SolsRarityFilter::new)
    );

    @Override
    public boolean test(ItemStack stack) {
        // The tier is looked up on every call, so changes in rarity data are reflected without
        // rebuilding the filter.
        final ItemRarityTier tier = RarityManager.getRarityForDisplay(stack);
        // An item without a tier never matches. A rarity of "legendary" matches a tier named
        // LEGENDARY.
        return tier != null && tier.name().equalsIgnoreCase(rarity);
    }

    @Override
    public Codec<? extends ItemFilter> codec() {
        return CODEC;
    }
}
