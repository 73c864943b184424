package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

// Stand-in for Forge's DeferredRegister: puts its entries into a registry as namespace:name at once.
public record DeferredRegister<T>(Map<String, T> registry, String namespace, List<RegistryObject<? extends T>> entries) {

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new ArrayList<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        final RegistryObject<I> entry = new RegistryObject<>(namespace + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    /**
     * Ignores the bus and fills the registry at once; Forge registers later, on RegisterEvent.
     */
    public void register(IEventBus bus) {
        entries.forEach(entry -> registry.put(entry.id(), entry.supplier().get()));
    }
}
