package net.minecraftforge.fml.common;

// Stand-in for Forge's @Mod: marks the class Forge constructs for a mod id.
public @interface Mod {
    String value();
}
