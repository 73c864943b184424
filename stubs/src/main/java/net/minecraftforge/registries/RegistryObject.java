package net.minecraftforge.registries;

import java.util.function.Supplier;

// Stand-in for Forge's RegistryObject: an entry of a DeferredRegister.
public record RegistryObject<T>(String id, Supplier<? extends T> supplier) {
}
