package com.welmevex.wantedposter.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.welmevex.wantedposter.Bounty;
import com.welmevex.wantedposter.WantedNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * All of the client side, in one file: a wanted poster on the HUD showing the
 * player's face and bounty total.
 *
 * A kill writes the difference next to the poster, and each wanted level
 * brings big centre-screen text, a shimmer, sparkles and a little tune.
 */
public final class ClientHooks {

    /** The poster sheet. */
    private static final Identifier POSTER =
            Identifier.fromNamespaceAndPath("wantedposter", "textures/gui/poster.png");
    /** Drawn size of the card; the texture is twice this size. */
    private static final int POSTER_W = 80, POSTER_H = 108;

    /** Whether the poster is drawn. On by default; the level text shows either way. */
    public static boolean posterVisible = true;

    /**
     * All this state is touched only from the client main thread (packet work is enqueued there),
     * so plain lists and fields need no locking.
     */
    private static int target = 0;   // where the total is heading
    private static int shown = 0;    // what is currently drawn
    private static long tick = 0L;   // client ticks elapsed
    private static final Random RNG = new Random();
    private static Identifier faceSkin; // the player's own skin, fetched lazily

    // --- pending feedback -------------------------------------------------
    private record Popup(String text, long start, int dx) {}
    private record Star(float x, float y, long birth, int life) {}
    private record Note(long at, SoundEvent sound, float pitch, float volume) {}

    private static final List<Popup> POPUPS = new ArrayList<>();
    private static final List<Star> STARS = new ArrayList<>();
    private static final List<Note> QUEUE = new ArrayList<>();

    // A "big text" overlay: the wanted level that pops up centre screen.
    private static String bigText = "";
    private static int bigColor;
    private static float bigScale = 3f;
    private static boolean bigPulse;
    private static long bigStart, bigEnd;

    // One diagonal sweep across the card.
    private static long shimmerStart, shimmerEnd;

    // Window in which sparkles are spawned over the card.
    private static long starsFrom, starsUntil;

    // --- the packet lands here --------------------------------------------

    public static void onSync(int amount, int gain, int event) {
        // target always takes the server total; shown catches up in tick(), which is what makes a
        // reset roll down.
        target = amount;

        if (event == WantedNetwork.EVENT_SYNC) {
            shown = amount; // join, dimension change, respawn: no fanfare
            return;
        }

        if (event == WantedNetwork.EVENT_RESET) { // death
            // The total rolls down instead of snapping, and it goes out with
            // a low sting.
            later(0, SoundEvents.NOTE_BLOCK_BASS.value(), -12, 0.9f);
            later(4, SoundEvents.NOTE_BLOCK_BASS.value(), -14, 0.9f);
            return;
        }

        if (gain > 0) {
            // dx jitters the popup between -3 and +3 pixels so several quick kills don't stack
            // exactly on each other.
            POPUPS.add(new Popup("+$" + gain, tick, RNG.nextInt(7) - 3));
            // A quiet banjo pluck marks every kill, higher for bigger ones;
            // levels get the real fanfare on top.
            later(0, SoundEvents.NOTE_BLOCK_BANJO.value(), gain >= 30 ? 9 : 5, 0.45f);
        }

        switch (event) {
            case WantedNetwork.EVENT_LEVEL_1 -> level1();
            case WantedNetwork.EVENT_LEVEL_2 -> level2();
            case WantedNetwork.EVENT_LEVEL_3 -> level3();
            case WantedNetwork.EVENT_MOST_WANTED -> mostWanted();
            default -> {} // GAIN only gets the popup and pluck above
        }
    }

    public static void tick() {
        tick++;

        // Play whatever is due: anything at or before now, not only ==.
        QUEUE.removeIf(n -> {
            // Notes queued with delay 0 play on the next tick, since tick is incremented before
            // this check.
            if (tick >= n.at) {
                play(n.sound, n.pitch, n.volume);
                return true;
            }
            return false;
        });

        // Roll toward the target, a sixth of the way each tick (at least 1).
        if (shown != target) {
            int diff = target - shown;
            // Step is a sixth of the gap, at least 1 and never past the target: a gap of 600 moves
            // 100, a gap of 4 moves 1 per tick.
            int step = Math.max(1, Math.abs(diff) / 6);
            shown += Integer.signum(diff) * Math.min(step, Math.abs(diff));
        }

        // Popups live 40 ticks, matching the fade in drawPoster that reaches zero at age 40.
        POPUPS.removeIf(p -> tick - p.start > 40);

        // Spawn sparkles while the star window is open.
        if (tick >= starsFrom && tick < starsUntil && tick % 2 == 0) {
            for (int i = 0; i < 2; i++) {
                // Spread slightly beyond the 80x108 card, in card-local coordinates, lasting 8 to
                // 17 ticks each.
                STARS.add(new Star(-10 + RNG.nextFloat() * 100, -10 + RNG.nextFloat() * 128,
                        tick, 8 + RNG.nextInt(10)));
            }
        }
        STARS.removeIf(s -> tick - s.birth >= s.life);

        // Refresh the face every second or so, and quickly until it is found.
        if (tick % 20 == 0 || (faceSkin == null && tick % 5 == 0)) updateFace();
    }

    /**
     * Player skin, reused in the GUI. Looked up by reflection, trying a few
     * method names, and any failure just keeps the silhouette.
     */
    private static Identifier findSkin(Minecraft mc) {
        try {
            // Any failure other than a missing inner method, including a missing getSkin, lands in
            // the outer catch and yields null.
            Object skin = mc.player.getClass().getMethod("getSkin").invoke(mc.player);
            for (String name : new String[]{"body", "texture"}) {
                try {
                    Object o = skin.getClass().getMethod(name).invoke(skin);
                    if (o instanceof Identifier id) return id;
                    if (o != null) { // maybe it is a path holder
                        for (String inner : new String[]{"texturePath", "id"}) {
                            try {
                                Object o2 = o.getClass().getMethod(inner).invoke(o);
                                if (o2 instanceof Identifier id2) return id2;
                            } catch (NoSuchMethodException ignored) {}
                        }
                    }
                } catch (NoSuchMethodException ignored) {}
            }
        } catch (Exception e) {
            // This fires on every failed lookup, which updateFace retries every 5 ticks while
            // faceSkin is null.
            System.err.println("[Wanted For Kills] could not find the player skin, using a silhouette: " + e);
        }
        return null;
    }

    private static void updateFace() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // A null result keeps the retry going every 5 ticks; a found skin is rechecked every 20.
        faceSkin = findSkin(mc);
    }

    // --- audio -------------------------------------------------------------

    private static void play(SoundEvent s, float pitch, float volume) {
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(s, pitch, volume));
    }

    /** Queue a note `delay` ticks from now. `semitones` rides above or below normal pitch. */
    private static void later(int delay, SoundEvent sound, float semitones, float volume) {
        // Semitones to a pitch ratio: +12 gives 2.0, -12 gives 0.5, +7 about 1.5.
        float pitch = (float) Math.pow(2.0, semitones / 12.0);
        // Clamped to 0.5..2, the range sounds play in, so -14 plays the same as -12.
        QUEUE.add(new Note(tick + delay, sound, Math.max(0.5f, Math.min(2f, pitch)), volume));
    }

    private static void showText(String text, int color, float scale, boolean pulse, int delay, int duration) {
        bigText = text;
        bigColor = color;
        bigScale = scale;
        bigPulse = pulse;
        // A later level call overwrites any text still showing; only one overlay exists at a time.
        bigStart = tick + delay;
        bigEnd = tick + delay + duration;
    }

    private static void shimmer(int delay, int duration) {
        shimmerStart = tick + delay;
        shimmerEnd = tick + delay + duration;
    }

    // --- the levels --------------------------------------------------------

    /** $1,000 — a short warm burst: a banjo riff, a chime and a quick sweep. */
    private static void level1() {
        int[] riff = {0, 4, 7, 12};
        for (int i = 0; i < riff.length; i++) {
            later(i * 3, SoundEvents.NOTE_BLOCK_BANJO.value(), riff[i], 1f);
        }
        later(10, SoundEvents.NOTE_BLOCK_CHIME.value(), 12, 0.8f);

        showText("WANTED LEVEL 1", 0xE8C060, 3f, false, 0, 70);
        shimmer(0, 24);
    }

    /** $10,000 — a longer banjo riff over guitar and cowbell, and a second sweep. */
    private static void level2() {
        int[] riff = {0, 4, 7, 12, 7, 4, 7, 12};
        for (int i = 0; i < riff.length; i++) {
            later(i * 3, SoundEvents.NOTE_BLOCK_BANJO.value(), riff[i], 1f);
        }
        later(0, SoundEvents.NOTE_BLOCK_GUITAR.value(), 0, 0.9f);
        later(12, SoundEvents.NOTE_BLOCK_GUITAR.value(), 4, 0.9f);
        later(24, SoundEvents.NOTE_BLOCK_GUITAR.value(), 7, 0.9f);
        later(24, SoundEvents.NOTE_BLOCK_COW_BELL.value(), 6, 0.9f);

        showText("WANTED LEVEL 2", 0xFF9A33, 3f, false, 0, 80);
        shimmer(0, 36);
    }

    /** $25,000 — a snare roll, drum hits, a minor arpeggio climb, a chord
     *  as the text drops in, and firework twinkles. */
    private static void level3() {
        // Snare roll building up.
        for (int i = 0; i <= 8; i += 2) {
            later(i, SoundEvents.NOTE_BLOCK_SNARE.value(), 0, 0.6f + i * 0.04f);
        }
        // Two heavy drum hits.
        later(0, SoundEvents.NOTE_BLOCK_BASEDRUM.value(), 0, 1f);
        later(8, SoundEvents.NOTE_BLOCK_BASEDRUM.value(), 0, 1f);

        // Minor arpeggio.
        int[] minor = {0, 3, 7, 10, 12};
        for (int i = 0; i < minor.length; i++) {
            later(10 + i * 3, SoundEvents.NOTE_BLOCK_BANJO.value(), minor[i], 1f);
        }
        later(28, SoundEvents.NOTE_BLOCK_BELL.value(), 12, 1f);
        later(28, SoundEvents.NOTE_BLOCK_CHIME.value(), 7, 1f);
        // A low bass thump as the text drops in.
        later(28, SoundEvents.NOTE_BLOCK_BASS.value(), 0, 1f);

        // Firework twinkles.
        for (int i = 0; i < 3; i++) {
            later(30 + i * 4, SoundEvents.FIREWORK_ROCKET_TWINKLE, 0, 0.8f);
        }

        showText("WANTED LEVEL 3", 0xFF5522, 3.5f, false, 26, 90);
        shimmer(26, 48);
        // Stars start with the delayed text (26 ticks) rather than at once.
        starsFrom = tick + 26;
        starsUntil = tick + 70;
    }

    /** $50,000 — MOST WANTED. A snare roll with drum hits, two banjo runs,
     *  a full chord sting, and an extended firework finale. */
    private static void mostWanted() {
        // Snare every other tick, getting louder, with drum hits on top.
        for (int i = 0; i <= 16; i += 2) {
            later(i, SoundEvents.NOTE_BLOCK_SNARE.value(), 0, 0.5f + i * 0.03f);
        }
        for (int t : new int[]{0, 8, 16}) {
            later(t, SoundEvents.NOTE_BLOCK_BASEDRUM.value(), 0, 1f);
        }

        // Rising major run
        int[] run1 = {0, 4, 7, 12};
        for (int i = 0; i < run1.length; i++) {
            later(18 + i * 3, SoundEvents.NOTE_BLOCK_BANJO.value(), run1[i], 1f);
        }
        // Answering run
        int[] run2 = {4, 7, 12, 7};
        for (int i = 0; i < run2.length; i++) {
            later(34 + i * 3, SoundEvents.NOTE_BLOCK_BANJO.value(), run2[i], 1f);
        }

        // The big sting: everything at once at the climax
        int climax = 52;
        later(climax, SoundEvents.NOTE_BLOCK_BASS.value(), 0, 1f);
        later(climax, SoundEvents.NOTE_BLOCK_BASEDRUM.value(), 0, 1f);
        later(climax, SoundEvents.NOTE_BLOCK_BELL.value(), 12, 1f);
        later(climax, SoundEvents.NOTE_BLOCK_CHIME.value(), 12, 1f);
        later(climax, SoundEvents.NOTE_BLOCK_PLING.value(), 7, 1f);
        later(climax, SoundEvents.NOTE_BLOCK_BANJO.value(), 4, 1f);
        later(climax, SoundEvents.NOTE_BLOCK_GUITAR.value(), 0, 1f);
        later(climax, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, 0, 1f);

        // Extended firework finale — longer than level 3's
        later(climax + 2, SoundEvents.FIREWORK_ROCKET_BLAST, 0, 1f);
        later(climax + 8, SoundEvents.FIREWORK_ROCKET_BLAST, 0, 0.9f);
        later(climax + 14, SoundEvents.FIREWORK_ROCKET_BLAST, 0, 0.8f);
        for (int i = 0; i < 6; i++) {
            later(climax + 6 + i * 4, SoundEvents.FIREWORK_ROCKET_TWINKLE, 0, 0.9f);
        }

        showText("MOST WANTED", 0xFF2020, 5f, true, climax, 130);
        shimmer(climax, 110);
        starsFrom = tick + climax;
        starsUntil = tick + climax + 120;
    }

    // --- what gets painted -------------------------------------------------

    public static void renderHud(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        int w = mc.getWindow().getGuiScaledWidth();
        int h = mc.getWindow().getGuiScaledHeight();

        // Big-text event text never gated by visibility.
        drawBigText(g, mc, w, h);

        if (!posterVisible) return;

        // At full size the card may run into the hotbar. When it does not fit in the
        // margin it shrinks — never below half, or it stops reading as a poster.
        float s = 1f;
        // 91 is half the hotbar's 182-pixel width, plus a 12 pixel gap.
        int roomLeft = w / 2 - 91 - 12; // space left of the hotbar
        // E.g. roomLeft 60 gives s = 56/80 = 0.7; tiny windows stop at 0.5 and may overlap the
        // hotbar.
        if (POSTER_W + 8 > roomLeft) s = Math.max(0.5f, Math.min(1f, (roomLeft - 4) / (float) POSTER_W));

        float px = 4;
        float py = h - POSTER_H * s - 4;

        Gfx.scaled(g, px, py, s, () -> drawPoster(g, mc));
    }

    private static void drawPoster(GuiGraphicsExtractor g, Minecraft mc) {
        // Drop shadow, then the card, drawn at half the texture size.
        Gfx.fill(g, 2, 2, 2 + POSTER_W, 2 + POSTER_H, 0x66000000);
        // The texture is 160x216, drawn into the 80x108 card.
        Gfx.blit(g, POSTER, 0, 0, POSTER_W, POSTER_H, 160, 216);

        // --- fill in the photo slot ---------------------------------------
        // The face from the skin's head front (8,8), then the hat layer
        // (40,8) over it, both stretched over the slot.
        int SX = 22, SY = 12, SW = 36, SH = 36;
        if (faceSkin != null) {
            // Reads 8x8 texels of a 64x64 skin and stretches them to 36x36.
            Gfx.blitRegion(g, faceSkin, SX, SY, SW, SH, 8, 8, 8, 8, 64, 64);
            Gfx.blitRegion(g, faceSkin, SX, SY, SW, SH, 40, 8, 8, 8, 64, 64);
        } else {
            // No skin to be had: a quiet head-and-shoulders block.
            // Clearly a placeholder, not a real likeness.
            Gfx.fill(g, SX, SY, SX + SW, SY + SH, 0xFF585858);
            Gfx.fill(g, SX + 11, SY + 8, SX + SW - 11, SY + 22, 0xFF2E2E2E); // head
            Gfx.fill(g, SX + 6, SY + 24, SX + SW - 6, SY + SH, 0xFF2E2E2E);  // shoulders
        }
        // Translucent grey wash so the photo looks printed, not painted on.
        Gfx.fill(g, SX, SY, SX + SW, SY + SH, 0xB4707070);

        // --- the figure ---------------------------------------------------
        // `shown` rolls toward `target` each tick, so the total visibly
        // counts up to what you earned.
        String text = "$" + shown;
        int tw = mc.font.width(text);
        // Text scales down to fit 62 pixels: a width of 31 gives 1.7 capped, 62 gives 1.0.
        float ts = Math.min(1.7f, 62f / Math.max(1, tw)); // never wider than the slot
        Gfx.scaled(g, 40, 89.5f - 4 * ts, ts, () -> {
            // A light shadow first, then the figure in dark ink.
            Gfx.text(g, mc.font, text, -tw / 2 + 1, 0, 0x55302010, false);
            Gfx.text(g, mc.font, text, -tw / 2, 0, 0xFF2A180C, false);
        });

        // --- MOST WANTED stamp ----------------------------------------
        if (target >= Bounty.MAX && shown >= Bounty.MAX) {
            String stamp = "MOST WANTED";
            int sw = mc.font.width(stamp);
            int red = 0xDDCC1111;
            Gfx.rotated(g, 40, 62, -24, 0.85f, () -> {
                // pasted across the card like a "CANCELLED" stamp
                Gfx.fill(g, -sw / 2 - 5, -9, sw / 2 + 5, -8, red);   // top rule
                Gfx.fill(g, -sw / 2 - 5, 9, sw / 2 + 5, 10, red);    // bottom rule
                Gfx.fill(g, -sw / 2 - 5, -9, -sw / 2 - 4, 10, red);  // left edge
                Gfx.fill(g, sw / 2 + 4, -9, sw / 2 + 5, 10, red);    // right edge
                Gfx.text(g, mc.font, stamp, -sw / 2, -4, red, false);
            });
        }

        // --- shimmer ---------------------------------------------------
        // A diagonal band of brighter varnish passing over the card, during
        // a level event. Drawn as thin slanted slices: a wide faint slice
        // behind a narrow bright one reads as a moving highlight.
        if (tick >= shimmerStart && tick < shimmerEnd) {
            float period = 22;
            // The band loops every 22 ticks, so longer shimmers sweep several times.
            float t = ((tick - shimmerStart) % period) / period;
            // The band sweeps from off the left edge to off the right edge.
            float centre = -40 + t * (POSTER_W + 90);
            for (int y = 0; y < POSTER_H; y += 2) {
                // slant up-to-the-right: x decreases as y increases
                float c = centre - y * 0.4f;
                int x0 = Math.max(0, (int) (c - 9));
                int x1 = Math.min(POSTER_W, (int) (c + 9));
                if (x1 > x0) Gfx.fill(g, x0, y, x1, Math.min(POSTER_H, y + 2), 0x40FFFFFF);
                int cx0 = Math.max(0, (int) (c - 3));
                int cx1 = Math.min(POSTER_W, (int) (c + 3));
                if (cx1 > cx0) Gfx.fill(g, cx0, y, cx1, Math.min(POSTER_H, y + 2), 0x90FFFFFF);
            }
        }

        // --- floating +$ popups, drifting up beside the card ---------------
        for (Popup p : POPUPS) {
            float age = tick - p.start;
            // Full alpha until age 25, then fades linearly to 0 at age 40.
            int alpha = (int) (255 * Math.min(1f, (40 - age) / 15f)); // fade near the end
            if (alpha <= 3) continue;
            Gfx.text(g, mc.font, p.text, POSTER_W + 5 + p.dx, (int) (74 - age * 0.7f),
                    (alpha << 24) | 0xE8C060, true);
        }

        // --- sparkles over the card -----------------------------------------
        for (Star st : STARS) {
            float frac = (float) (tick - st.birth) / st.life;
            // Sine of the life fraction: 0 at birth, 255 at halfway, back to 0 at death.
            int a = (int) (255 * Math.sin(Math.PI * Math.min(1f, frac))); // bright in the middle
            if (a <= 4) continue;
            int cx = Math.round(st.x), cy = Math.round(st.y);
            // a sparkle: a cross, with longer arms in the middle of its life
            int len = frac > 0.25f && frac < 0.75f ? 2 : 1;
            int col = (a << 24) | 0xFFE066;
            Gfx.fill(g, cx - len, cy, cx + len + 1, cy + 1, col);
            Gfx.fill(g, cx, cy - len, cx + 1, cy + len + 1, col);
        }
    }

    /** The wanted-level text, popping up big in the middle of the screen. */
    private static void drawBigText(GuiGraphicsExtractor g, Minecraft mc, int w, int h) {
        if (tick < bigStart || tick >= bigEnd) return;
        float age = tick - bigStart;

        // Fade in over the first few ticks, hold, fade out over the last bit.
        float in = Math.min(1f, age / 6f);
        // Fades over the last 20 ticks; durations under 26 never reach full alpha.
        float out = Math.min(1f, (bigEnd - tick) / 20f);
        int alpha = (int) (255 * Math.max(0f, Math.min(in, out)));
        if (alpha <= 3) return;

        float pulse = bigPulse ? 1f + 0.06f * (float) Math.sin(age * 0.5f) : 1f;
        // Random each frame, so the shake jitters per render for the first 12 ticks.
        float shakeX = bigPulse && age < 12f ? (RNG.nextFloat() - 0.5f) * 6f : 0f;

        Gfx.scaled(g, w / 2f + shakeX, h * 0.28f, bigScale * pulse, () ->
                Gfx.centered(g, mc.font, bigText, 0, 0, (alpha << 24) | (bigColor & 0xFFFFFF)));
    }

    /** Thin drawing calls over GuiGraphicsExtractor and its pose. */
    private static final class Gfx {
        /** Pushes the pose, moves to x,y, scales by s, runs the body and pops. */
        static void scaled(GuiGraphicsExtractor g, float x, float y, float s, Runnable body) {
            rotated(g, x, y, 0, s, body);
        }

        /** As scaled, also rotated by the degrees given. */
        static void rotated(GuiGraphicsExtractor g, float x, float y, float degrees, float s, Runnable body) {
            g.pose().pushMatrix();
            g.pose().translate(x, y).rotate((float) Math.toRadians(degrees)).scale(s);
            body.run();
            g.pose().popMatrix();
        }

        static void fill(GuiGraphicsExtractor g, int x0, int y0, int x1, int y1, int color) {
            g.fill(x0, y0, x1, y1, color);
        }

        /** The whole texture, drawn into w x h. */
        static void blit(GuiGraphicsExtractor g, Identifier tex, int x, int y, int w, int h, int texW, int texH) {
            blitRegion(g, tex, x, y, w, h, 0, 0, texW, texH, texW, texH);
        }

        /** The u,v region of uw x vh texels, drawn into w x h. */
        static void blitRegion(GuiGraphicsExtractor g, Identifier tex, int x, int y, int w, int h,
                               int u, int v, int uw, int vh, int texW, int texH) {
            g.blit(tex, x, y, w, h, u, v, uw, vh, texW, texH);
        }

        static void text(GuiGraphicsExtractor g, Font font, String text, int x, int y, int color, boolean shadow) {
            g.drawString(font, text, x, y, color, shadow);
        }

        static void centered(GuiGraphicsExtractor g, Font font, String text, int x, int y, int color) {
            g.drawCenteredString(font, text, x, y, color);
        }
    }

    private ClientHooks() {}
}
