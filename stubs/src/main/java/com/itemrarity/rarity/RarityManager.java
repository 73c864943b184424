package com.itemrarity.rarity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

// Stand-in for Sol's Item Rarity's RarityManager: the tier it holds for each item id, filled by the host.
public final class RarityManager {

    public static final Map<String, ItemRarityTier> TIERS = new HashMap<>();

    public static ItemRarityTier getRarityForDisplay(ItemStack stack) {
        return TIERS.get(stack.id());
    }
}
