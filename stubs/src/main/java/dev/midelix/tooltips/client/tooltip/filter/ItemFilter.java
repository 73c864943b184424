package dev.midelix.tooltips.client.tooltip.filter;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

// Stand-in for Obscure Tooltips' ItemFilter: which items a tooltip style applies to.
public interface ItemFilter {

    boolean test(ItemStack stack);

    Codec<? extends ItemFilter> codec();
}
