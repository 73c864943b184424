package com.itemrarity.rarity;

// Stand-in for Sol's Item Rarity's tiers.
public enum ItemRarityTier {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY, MYTHIC
}
