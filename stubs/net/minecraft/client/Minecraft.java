package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in of the game's client: its player, font, window, sounds and main-thread work. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Font font = new Font();
    /** Work handed to the main thread, run at the start of the next tick. */
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** One client tick: the queued work, then ClientTickEvent.Post. */
    public void tick() {
        for (Runnable work; (work = tasks.poll()) != null; ) work.run();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
