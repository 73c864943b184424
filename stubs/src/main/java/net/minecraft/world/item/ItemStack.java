package net.minecraft.world.item;

// Stand-in for Minecraft's ItemStack: the id of the item it holds.
public record ItemStack(String id) {
}
