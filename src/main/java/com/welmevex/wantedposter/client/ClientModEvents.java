package com.welmevex.wantedposter.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import org.lwjgl.glfw.GLFW;

/** Mod-bus client wiring: keybinding + overlay registration. */
@EventBusSubscriber(modid = "wantedposter", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    /**
     * Defaults to K; the player can rebind it, so read the mapping instead of checking the raw key
     * code.
     */
    public static final KeyMapping TOGGLE_POSTER =
            new KeyMapping("key.wantedposter.toggle", GLFW.GLFW_KEY_K, "key.categories.wantedposter");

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
        event.registerBelow(VanillaGuiLayers.HOTBAR, ResourceLocation.fromNamespaceAndPath("wantedposter", "wanted_poster"),
                (graphics, partialTick) -> ClientHooks.renderHud(graphics, graphics.guiWidth(), graphics.guiHeight()));
    }

    private ClientModEvents() {}
}
