/*
 * Keeps each player's bounty on the server and tells that player's client about every change. A
 * player's own death zeroes the total and sends a reset. A player's kill of a listed mob raises
 * the killer's total toward the cap and sends the gain, marked as a level event when a threshold
 * was crossed. Login, respawn and dimension change resend the stored total with no gain.
 */
package com.welmevex.wantedposter;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** Reacts to deaths and joins. Only ever touches players, on the server. */
public class ServerEvents {

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();

        if (victim instanceof ServerPlayer dead) {
            if (dead instanceof FakePlayer) return;
            Bounty.set(dead, 0);
            WantedNetwork.sync(dead, 0, WantedNetwork.EVENT_RESET);
            return;
        }

        int value = Bounty.valueOf(victim.getType());
        if (value <= 0) return;

        if (!(event.getSource().getEntity() instanceof ServerPlayer killer)
                || killer instanceof FakePlayer) return;

        int before = Bounty.get(killer);
        // Capping here makes gained the real increase: at 49,990, a dragon kill worth 5,000 gives
        // after 50,000 and gained 10.
        int after = Math.min(Bounty.MAX, before + value);
        int gained = after - before;
        if (gained <= 0) return; // already at the ceiling

        Bounty.set(killer, after);

        // A level is only an event if this kill carried the player over it.
        int syncEvent = WantedNetwork.EVENT_GAIN;
        for (int i = 0; i < Bounty.LEVELS.length; i++) {
            if (before < Bounty.LEVELS[i] && after >= Bounty.LEVELS[i]) {
                // The last threshold crossed wins; index 3 (50,000) gives EVENT_LEVEL_1 + 3, which
                // equals EVENT_MOST_WANTED.
                syncEvent = WantedNetwork.EVENT_LEVEL_1 + i;
            }
        }
        WantedNetwork.sync(killer, gained, syncEvent);
    }

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            WantedNetwork.sync(sp, 0, WantedNetwork.EVENT_SYNC);
        }
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            WantedNetwork.sync(sp, 0, WantedNetwork.EVENT_SYNC);
        }
    }

    @SubscribeEvent
    public void onDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            WantedNetwork.sync(sp, 0, WantedNetwork.EVENT_SYNC);
        }
    }
}
