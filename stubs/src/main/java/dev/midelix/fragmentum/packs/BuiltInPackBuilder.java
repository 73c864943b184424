package dev.midelix.fragmentum.packs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackSource;

// Minimal stand-in for Fragmentum's builder of the same name; every method is a no-op.
public final class BuiltInPackBuilder {

    public static BuiltInPackBuilder resourcePack(String path) {
        return new BuiltInPackBuilder();
    }

    public BuiltInPackBuilder displayName(Component displayName) {
        return this;
    }

    public BuiltInPackBuilder packSource(PackSource packSource) {
        return this;
    }

    public void register(String id) {
    }
}
