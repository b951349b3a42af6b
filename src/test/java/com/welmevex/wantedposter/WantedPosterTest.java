/*
 * Drives the mod end to end through one shared Session. Each test passes text commands to play,
 * which clears the shared buffer, runs the commands in order and returns all that was printed; the
 * test then matches that text. The output has a "bounty N" line after each command, a "sound ..."
 * line as each sound plays, and, on render, a "layer" line per HUD layer followed by one line per
 * draw. Because the session and its player outlive each test, the @BeforeEach step brings the
 * total back to zero before any test runs.
 */
package com.welmevex.wantedposter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import example.Session;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.PlayerSkin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's jobs, played through the example session, which starts the mod as the game does. */
class WantedPosterTest {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    /** The game starts the mod once a JVM, so the tests share one session. */
    private static final Session SESSION = new Session(new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));

    /** Plays the commands and returns what the session printed. */
    private static String play(String... commands) {
        // The buffer is shared by all plays, including the @BeforeEach one, so without this reset
        // earlier output would lead the string and break the startsWith checks.
        OUTPUT.reset();
        for (String command : commands) SESSION.run(command);
        // Decodes with UTF-8, the same charset the session's PrintStream writes with.
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }

    @BeforeEach
    void startFromNothing() {
        // "die" zeroes the stored total and swaps in a fresh player, "respawn" posts that player's
        // event, "window" restores the 427x240 default that the card sizes below assume, and 200
        // idle ticks let whatever ran before play out.
        play("die", "respawn", "window 427 240", "tick 200");
    }

    @Test
    void aKillAddsTheMobsValueAndThePopupShowsIt() {
        String out = play("kill zombie 3", "kill ender_dragon", "tick 10", "render");
        // A kill command prints one bounty line after all its kills: three zombies expected at 5
        // each give 15, and one dragon adds 5000 for 5015.
        assertTrue(out.startsWith("bounty 15\nbounty 5015\n"), out);
        // The popup drawn ten ticks later carries the dragon's gain, not the running total.
        assertTrue(out.contains("text \"+$5000\""), out);
    }

    @Test
    void unlistedMobsMobKillsAndFakePlayerKillsPayNothing() {
        String out = play("kill pig", "mobkill zombie", "fakekill zombie", "tick 10", "render");
        // Each of the three commands prints its own bounty line, and all three must still read 0.
        assertTrue(out.startsWith("bounty 0\nbounty 0\nbounty 0\n"), out);
        assertFalse(out.contains("+$"), out);
    }

    @Test
    void theTotalStopsAt50000AndThePopupShowsWhatWasReallyAdded() {
        // Builds the total to 49990, 10 short of the cap.
        assertTrue(play("kill ender_dragon 9", "kill wither 9", "kill skeleton 49", "tick 200").contains("bounty 49990"));
        // At 49990 the enderman can add only 10 before the 50000 cap, and the zombie then adds
        // nothing.
        String out = play("kill enderman", "kill zombie", "tick 20", "render");
        assertTrue(out.startsWith("bounty 50000\nbounty 50000\n"), out);
        assertTrue(out.contains("text \"+$10\""), out);
        // So the popup must show the 10 really added, never the enderman's full +$30 or the
        // zombie's +$5.
        assertFalse(out.contains("text \"+$30\"") || out.contains("text \"+$5\""), out);
        // At the cap, the level text sits in #DDCC1111, unlike the #FFFF2020 it flashes in when
        // the level is first crossed.
        assertTrue(out.contains("text \"MOST WANTED\" #DDCC1111"), out);
    }

    @Test
    void crossingEachLevelShowsItsTextShimmerSparklesAndTune() {
        // One dragon takes the total to 5000; the later kills bring it to 10000, 25000 and then
        // 50000, one new level at each step.
        String out = play("kill ender_dragon", "tick 12", "render");
        assertTrue(out.contains("text \"WANTED LEVEL 1\"") && out.contains("fill #40FFFFFF"), out);
        assertTrue(out.contains("sound block.note_block.chime pitch 2.00"), out);

        out = play("tick 100", "kill ender_dragon", "tick 30", "render");
        assertTrue(out.contains("text \"WANTED LEVEL 2\"") && out.contains("fill #40FFFFFF"), out);
        assertTrue(out.contains("sound block.note_block.cow_bell"), out);

        out = play("tick 100", "kill ender_dragon 3", "tick 40", "render");
        assertTrue(out.contains("text \"WANTED LEVEL 3\"") && out.contains("fill #40FFFFFF"), out);
        assertTrue(out.contains("FFE066 at") && out.contains("sound entity.firework_rocket.twinkle"), out);

        out = play("tick 100", "kill ender_dragon 5", "tick 60", "render");
        assertTrue(out.contains("text \"MOST WANTED\" #FFFF2020") && out.contains("fill #40FFFFFF"), out);
        assertTrue(out.contains("FFE066 at") && out.contains("sound ui.toast.challenge_complete"), out);
    }

    @Test
    void deathSetsTheTotalTo0AndRollsThePosterDownButAFakePlayersDeathChangesNothing() {
        // Starts from a settled 5000, so a change on death would show in the total.
        play("kill ender_dragon", "tick 200");
        // A fake player's death must leave 5000 stored, keep the $5000 card and play no sound.
        String out = play("fakedie", "tick 5", "render");
        assertTrue(out.startsWith("bounty 5000\n") && out.contains("text \"$5000\""), out);
        assertFalse(out.contains("sound"), out);

        // A real death stores 0 at once and plays a low bass note at pitch 0.50.
        out = play("die", "tick 1", "render");
        assertTrue(out.startsWith("bounty 0\n") && out.contains("sound block.note_block.bass pitch 0.50"), out);
        // The card rolls down rather than jumping: one tick after death it still shows $4167, and
        // 80 more ticks bring it to $0.
        assertTrue(out.contains("text \"$4167\""), out);
        assertTrue(play("tick 80", "render").contains("text \"$0\""));
    }

    @Test
    void loginRespawnAndDimensionChangeShowTheStoredTotalAtOnce() {
        int total = 0;
        // Each pass adds ten zombies (50), so the stored total reads 50, 100 and then 150 when the
        // event under test fires.
        for (String event : List.of("login", "respawn", "dimension")) {
            total += 50;
            play("kill zombie 10", "tick 1");
            String out = play(event, "tick 1", "render");
            // One tick after the event, the card must already show the stored total, with no
            // roll-up and no sound.
            assertTrue(out.contains("text \"$" + total + "\""), event + "\n" + out);
            assertFalse(out.contains("sound"), out);
        }
    }

    @Test
    void thePosterDrawsBottomLeftUnderTheOtherLayersWithFaceTotalAndPopups() {
        assertNotNull(getClass().getResource("/assets/wantedposter/textures/gui/poster.png"));
        String out = play("kill ender_dragon", "tick 20", "render");
        List<String> lines = out.lines().toList();
        // The poster layer's line must come before the hotbar's, so the poster is drawn first,
        // beneath it.
        int poster = lines.indexOf("layer wantedposter:wanted_poster");
        assertTrue(poster >= 0 && poster < lines.indexOf("layer minecraft:hotbar"), out);
        // The 160x216 texture is drawn at half size, 80x108, with its bottom at 236, four pixels
        // above the 240-high window.
        assertTrue(out.contains("blit wantedposter:textures/gui/poster.png region 0,0 160x216 of 160x216"
                + " at 4.0,128.0 to 84.0,236.0"), out);
        // The face is the 8x8 region at 8,8 of the 64x64 skin texture.
        assertTrue(out.contains("blit minecraft:textures/entity/player/wide/steve.png region 8,8 8x8 of 64x64"), out);
        // While the popup shows, it takes the place of the total; the total shows again 60 ticks
        // later.
        assertTrue(out.contains("text \"+$5000\"") && !out.contains("text \"$5000\""), out);
        assertTrue(play("tick 60", "render").contains("text \"$5000\""));

        PlayerSkin skin = Minecraft.getInstance().player.skin;
        // With no skin, the face becomes a grey #FF585858 fill; finally puts the skin back,
        // because the player is shared with later tests.
        Minecraft.getInstance().player.skin = null;
        try {
            out = play("tick 20", "render");
            assertTrue(out.contains("fill #FF585858") && !out.contains("steve.png"), out);
        } finally {
            Minecraft.getInstance().player.skin = skin;
        }
    }

    @Test
    void aNarrowWindowShrinksTheCardButNeverBelowHalf() {
        String poster = "blit wantedposter:textures/gui/poster.png region 0,0 160x216 of 160x216 at ";
        // At width 334 the card is 60x81 (4,155 to 64,236), which keeps the 160:216 ratio and the
        // bottom at 236.
        assertTrue(play("window 334 240", "render").contains(poster + "4.0,155.0 to 64.0,236.0"));
        // At width 200 it is 40x54, half of the 80x108 card at 427 wide.
        assertTrue(play("window 200 240", "render").contains(poster + "4.0,182.0 to 44.0,236.0"));
    }

    @Test
    void kTogglesThePosterAndTheLevelTextShowsEitherWay() throws IOException {
        // The K mapping is the first one registered, and its category must be the only category
        // registered.
        KeyMapping key = SESSION.controls.mappings.get(0);
        assertEquals(List.of(key.category), SESSION.controls.categories);
        String lang;
        try (InputStream in = getClass().getResourceAsStream("/assets/wantedposter/lang/en_us.json")) {
            lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Both the key's name and its category's key need an entry in the English lang file.
        assertTrue(lang.contains("\"" + key.name + "\"") && lang.contains("\"key.category.wantedposter.main\""), lang);
        assertEquals("wantedposter:main", key.category.id().toString());

        // "press" adds one click to K, so the poster is hidden, yet the level text still draws.
        String out = play("press", "kill ender_dragon", "tick 5", "render");
        assertTrue(out.contains("text \"WANTED LEVEL 1\"") && !out.contains("poster.png"), out);
        // A second press shows the poster again.
        assertTrue(play("press", "tick 1", "render").contains("poster.png"));
    }

    @Test
    void theBountyIsSavedWithThePlayerAndShownAfterLoading() {
        play("kill zombie 3", "tick 100");
        String out = play("relog", "tick 1", "render");
        // "relog" prints the saved attachments, then loads them into a new player and logs it in,
        // so 15 must survive the round trip.
        assertTrue(out.startsWith("saved {wantedposter:bounty={bounty=15}}\nbounty 15\n"), out);
        assertTrue(out.contains("text \"$15\""), out);
    }
}
