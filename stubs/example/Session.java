package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import com.welmevex.wantedposter.Bounty;
import com.welmevex.wantedposter.WantedPoster;
import com.welmevex.wantedposter.client.WantedClient;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Stand-in of the game: the example session. It loads the mod as the game does (a mod bus, the
 * mod's @Mod classes, the registration events), then plays one player, one command a line, and
 * prints the stored bounty after each command, each sound as it plays and each draw of a frame.
 */
public final class Session {
    private static final String COMMANDS = "commands: login | respawn | dimension | kill <entity> [count]"
            + " | mobkill <entity> | fakekill <entity> | die | fakedie | relog | press | window <w> <h>"
            + " | tick <n> | render";
    private static final int KEY_K = 75;

    private final PrintStream out;
    private final Minecraft client = Minecraft.getInstance();
    public final RegisterKeyMappingsEvent controls = new RegisterKeyMappingsEvent();
    private final RegisterGuiLayersEvent hud = new RegisterGuiLayersEvent();
    private ServerPlayer player = new ServerPlayer(type("player"));
    private int soundsPrinted;

    public Session(PrintStream out) {
        this.out = out;
        IEventBus modBus = BusBuilder.builder().build();
        new WantedPoster(modBus);
        new WantedClient(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(controls);
        modBus.post(hud);
        client.player = new LocalPlayer(type("player"),
                new PlayerSkin(Identifier.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png")));
    }

    public static void main(String[] args) throws IOException {
        Session session = new Session(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) session.run(line);
        }
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "login" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            case "respawn" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
            case "dimension" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
            case "kill" -> {
                for (int i = words.length > 2 ? Integer.parseInt(words[2]) : 1; i > 0; i--) {
                    die(new LivingEntity(type(words[1])), player);
                }
            }
            case "mobkill" -> die(new LivingEntity(type(words[1])), new LivingEntity(type("skeleton")));
            case "fakekill" -> die(new LivingEntity(type(words[1])), new FakePlayer(type("player")));
            case "die" -> {
                // The death screen waits for the player: the new player comes now, `respawn` posts its event.
                die(player, null);
                ServerPlayer respawned = new ServerPlayer(type("player"));
                respawned.copyOnDeath(player);
                player = respawned;
            }
            case "fakedie" -> die(new FakePlayer(type("player")), null);
            case "relog" -> {
                Map<Identifier, Map<String, Object>> saved = player.saveAttachments();
                out.println("saved " + saved);
                player = new ServerPlayer(type("player"));
                player.loadAttachments(saved);
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "press" -> controls.mappings.stream().filter(key -> key.key == KEY_K).forEach(key -> key.clickCount++);
            case "window" -> {
                client.getWindow().guiScaledWidth = Integer.parseInt(words[1]);
                client.getWindow().guiScaledHeight = Integer.parseInt(words[2]);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    client.tick();
                    List<SimpleSoundInstance> played = client.getSoundManager().played;
                    while (soundsPrinted < played.size()) out.println("sound " + played.get(soundsPrinted++));
                }
            }
            case "render" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(out::println);
                for (RegisterGuiLayersEvent.Layer layer : hud.layers) {
                    out.println("layer " + layer.id());
                    layer.layer().render(graphics, 0f);
                }
            }
            default -> {
                out.println(COMMANDS);
                return;
            }
        }
        out.println("bounty " + Bounty.get(player));
    }

    private static void die(LivingEntity victim, LivingEntity killer) {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
    }

    /** The entity type registered under minecraft:path, registered on first use. */
    private static EntityType<?> type(String path) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
        return type != null ? type : BuiltInRegistries.ENTITY_TYPE.register(id, new EntityType<>());
    }
}
