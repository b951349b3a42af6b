package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;

/** Stand-in of NeoForge: entries that go into a registry once the register is handed the mod bus. */
public final class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        entries.put(id, factory);
        return () -> {
            T value = registry.getValue(id);
            if (value == null) throw new IllegalStateException(id + " is not registered yet");
            return (I) value;
        };
    }

    /**
     * The bus is ignored and every entry is registered at once, whereas NeoForge registers the
     * entries only when that bus fires its registration event.
     */
    public void register(IEventBus modBus) {
        entries.forEach((id, factory) -> registry.register(id, factory.get()));
    }
}
