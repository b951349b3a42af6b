package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Stand-in of NeoForge: the HUD layers in drawing order, starting with the game's hotbar, which draws nothing here. */
public class RegisterGuiLayersEvent extends Event {
    public record Layer(Identifier id, GuiLayer layer) {}

    /**
     * Unlike NeoForge, which lists every vanilla HUD layer here, only the hotbar id exists, so
     * registerBelow naming any other vanilla layer throws.
     */
    public final List<Layer> layers = new ArrayList<>(List.of(new Layer(VanillaGuiLayers.HOTBAR, (graphics, partialTick) -> {})));

    public void registerBelowAll(Identifier id, GuiLayer layer) {
        add(0, id, layer);
    }

    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).id().equals(other)) {
                add(i, id, layer);
                return;
            }
        }
        throw new IllegalArgumentException("no layer " + other);
    }

    private void add(int index, Identifier id, GuiLayer layer) {
        if (layers.stream().anyMatch(l -> l.id().equals(id))) throw new IllegalArgumentException("layer " + id + " registered twice");
        layers.add(index, new Layer(id, layer));
    }
}
