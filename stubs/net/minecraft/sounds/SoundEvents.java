package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/** Stand-in of the game: the sounds the mod plays. */
public final class SoundEvents {
    public static final Holder<SoundEvent> NOTE_BLOCK_BANJO = note("banjo");
    public static final Holder<SoundEvent> NOTE_BLOCK_BASEDRUM = note("basedrum");
    public static final Holder<SoundEvent> NOTE_BLOCK_BASS = note("bass");
    public static final Holder<SoundEvent> NOTE_BLOCK_BELL = note("bell");
    public static final Holder<SoundEvent> NOTE_BLOCK_CHIME = note("chime");
    public static final Holder<SoundEvent> NOTE_BLOCK_COW_BELL = note("cow_bell");
    public static final Holder<SoundEvent> NOTE_BLOCK_GUITAR = note("guitar");
    public static final Holder<SoundEvent> NOTE_BLOCK_PLING = note("pling");
    public static final Holder<SoundEvent> NOTE_BLOCK_SNARE = note("snare");
    public static final SoundEvent FIREWORK_ROCKET_BLAST = event("entity.firework_rocket.blast");
    public static final SoundEvent FIREWORK_ROCKET_TWINKLE = event("entity.firework_rocket.twinkle");
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = event("ui.toast.challenge_complete");

    /**
     * Wraps a new, unregistered event in a bare lambda, whereas the game's note-block constants
     * are references held in its sound-event registry.
     */
    private static Holder<SoundEvent> note(String instrument) {
        SoundEvent sound = event("block.note_block." + instrument);
        return () -> sound;
    }

    private static SoundEvent event(String name) {
        return new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", name));
    }

    private SoundEvents() {}
}
