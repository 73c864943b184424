package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Forge's ModList: the ids of the mods the host loaded.
public record ModList(Set<String> mods) {

    private static final ModList LOADED = new ModList(new HashSet<>());

    public static ModList get() {
        return LOADED;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
