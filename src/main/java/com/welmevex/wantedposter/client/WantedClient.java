package com.welmevex.wantedposter.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Client entry point for the Wanted poster.
 *
 * <p>Registers the poster toggle key and draws the HUD through
 * {@link net.neoforged.neoforge.client.event.RegisterGuiLayersEvent}, with the
 * layer registered below all other layers.
 */
@Mod(value = "wantedposter", dist = Dist.CLIENT)
public class WantedClient {
    /**
     * GLFW key code for K, used as the default binding.
     */
    private static final int GLFW_KEY_K = 75;

    /** The category the poster key lives in. */
    public static final KeyMapping.Category CATEGORY = new KeyMapping.Category(
            Identifier.fromNamespaceAndPath("wantedposter", "main"));

    /**
     * Built during class initialisation, after CATEGORY, because makeKey passes CATEGORY to the
     * constructor; moving this field above CATEGORY would hand it null.
     */
    public static final KeyMapping TOGGLE_POSTER = makeKey("key.wantedposter.toggle", GLFW_KEY_K);

    /**
     * Builds the toggle key reflectively off whichever {@link KeyMapping}
     * constructor exists: {@code (name, key, Category)} or
     * {@code (name, input type, key, Category)}, where the input type is the
     * {@code KEYSYM} constant if present, otherwise the first enum constant.
     */
    private static KeyMapping makeKey(String name, int key) {
        // Only public constructors are scanned; the first one matching either shape wins, and any
        // other shape is skipped.
        for (var ctor : KeyMapping.class.getConstructors()) {
            var p = ctor.getParameterTypes();
            try {
                if (p.length == 3 && p[0] == String.class && p[1] == Integer.TYPE
                        && p[2] == KeyMapping.Category.class) {
                    return (KeyMapping) ctor.newInstance(name, key, CATEGORY);
                }
                if (p.length == 4 && p[0] == String.class && p[1].isEnum()
                        && p[2] == Integer.TYPE && p[3] == KeyMapping.Category.class) {
                    // Falls back to the first constant so a matching constructor is still usable
                    // when no KEYSYM constant exists.
                    Object type = p[1].getEnumConstants()[0];
                    for (var c : p[1].getEnumConstants()) {
                        if (c.toString().equals("KEYSYM")) type = c; // plain keyboard
                    }
                    return (KeyMapping) ctor.newInstance(name, type, key, CATEGORY);
                }
            } catch (ReflectiveOperationException e) {
                // A matching constructor that throws ends the search instead of trying the
                // remaining constructors.
                throw new IllegalStateException("could not create the key binding", e);
            }
        }
        // Reached only when no public constructor matches either parameter shape.
        throw new IllegalStateException("no usable KeyMapping constructor found");
    }

    public WantedClient(IEventBus modBus) {
        modBus.addListener(WantedClient::registerKeys);
        modBus.addListener(WantedClient::registerLayers);
        NeoForge.EVENT_BUS.addListener(WantedClient::onClientTick);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        // The category is registered together with the key that uses it.
        event.registerCategory(CATEGORY);
        event.register(TOGGLE_POSTER);
    }

    private static void registerLayers(RegisterGuiLayersEvent event) {
        event.registerBelowAll(
                Identifier.fromNamespaceAndPath("wantedposter", "wanted_poster"),
                (graphics, deltaTracker) -> ClientHooks.renderHud(graphics));
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        // Drains every press queued since the last tick, so two presses in one tick toggle twice
        // and leave the poster unchanged.
        while (TOGGLE_POSTER.consumeClick()) {
            ClientHooks.posterVisible = !ClientHooks.posterVisible;
        }
        // Runs every client tick, whether or not the key was pressed.
        ClientHooks.tick();
    }
}
