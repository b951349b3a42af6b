package com.welmevex.wantedposter.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Mod-bus client wiring: keybinding + overlay registration. From another version: WantedClient
 * registers the same key and layer id, so this class is not subscribed to the mod bus.
 */
public final class ClientModEvents {

    /**
     * Defaults to K; the player can rebind it, so read the mapping instead of checking the raw key
     * code.
     */
    public static final KeyMapping TOGGLE_POSTER = WantedClient.TOGGLE_POSTER;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // A mapping only shows in the controls screen and receives input once it is registered
        // here.
        event.register(TOGGLE_POSTER);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiLayersEvent event) {
        // Registered below the hotbar so the poster draws underneath it. The layer id must stay
        // unique among registered GUI layers.
        event.registerBelow(VanillaGuiLayers.HOTBAR, Identifier.fromNamespaceAndPath("wantedposter", "wanted_poster"),
                (graphics, partialTick) -> ClientHooks.renderHud(graphics));
    }

    private ClientModEvents() {}
}
