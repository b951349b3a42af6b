package com.welmevex.wantedposter;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/**
 * The bounty rules.
 *
 * Every kill adds a fixed sum depending on what was killed. Anything not
 * listed pays nothing at all.
 */
public final class Bounty {

    /** Hard ceiling for the total. */
    public static final int MAX = 50_000;
    /** Bounty thresholds that each trigger a wanted-level event. */
    public static final int[] LEVELS = {1_000, 10_000, 25_000, 50_000};

    /**
     * Keyed by the entity type's registry path; values must stay positive, since onDeath treats 0
     * or less as not worth anything.
     */
    private static final Map<String, Integer> VALUES = new HashMap<>();

    static {
        VALUES.put("zombie", 5);
        VALUES.put("husk", 5);
        VALUES.put("drowned", 5);
        VALUES.put("zombie_villager", 5);
        VALUES.put("skeleton", 10);
        VALUES.put("stray", 10);
        VALUES.put("spider", 10);
        VALUES.put("cave_spider", 10);
        VALUES.put("creeper", 15);
        VALUES.put("pillager", 20);
        VALUES.put("witch", 20);
        VALUES.put("piglin", 20);
        VALUES.put("piglin_brute", 20);
        VALUES.put("vindicator", 25);
        VALUES.put("blaze", 25);
        VALUES.put("evoker", 30);
        VALUES.put("enderman", 30);
        VALUES.put("phantom", 30);
        VALUES.put("ravager", 30);
        VALUES.put("wither_skeleton", 30);
        VALUES.put("wither", 500);
        VALUES.put("warden", 500);
        VALUES.put("ender_dragon", 5_000);
    }

    /** Bounty for killing one of these, or 0 if it is not worth anything. */
    public static int valueOf(EntityType<?> type) {
        // Keys are matched by path only, so an entity from any namespace whose path is listed here
        // (say "zombie") pays the same as the vanilla one.
        return VALUES.getOrDefault(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath(), 0);
    }

    /**
     * Reads the attachment; a player that never had it set reads its default of 0.
     */
    public static int get(Player player) {
        return player.getData(ModAttachments.BOUNTY);
    }

    /**
     * Clamped to 0..MAX, so a negative amount stores 0 and anything past 50,000 stores 50,000.
     */
    public static void set(Player player, int amount) {
        player.setData(ModAttachments.BOUNTY, Math.max(0, Math.min(MAX, amount)));
    }

    private Bounty() {}
}
