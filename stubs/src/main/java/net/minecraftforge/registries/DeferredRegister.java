// Stand-in for Forge's DeferredRegister: register(bus) creates its entries into the registry under namespace:name.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Registry<T> registry, String namespace, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace, new ArrayList<>()); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        var object = new RegistryObject<I>();
        entries.add(() -> object.value = registry.register(namespace + ":" + name, supplier.get()));
        return object;
    }

    /**
     * Creates entries at once, ignoring the bus; Forge waits for its RegisterEvent.
     */
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}
