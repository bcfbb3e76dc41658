/*
 * Turns drops in the local player's health into damage events: listen registers, on the first
 * world join only, a tick handler that compares current health with the previous tick's value and,
 * when it falls, passes the player's last damage source to every listener in the static list.
 * Health is reset to -1 on disconnect or when there is no player or level, so the next tick only
 * records a baseline.
 */
package com.quabedor.hitdistance.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageSource;

public class OnAttack {
    private static boolean listenerRegistered = false;
    private float lastHealth = -1;



    public interface DamageListener {
        void onDamage(Minecraft client, DamageSource source);
    }

    private static final List<DamageListener> listeners = new ArrayList<>();

    public static void addListener(DamageListener listener) {
        listeners.add(listener);
    }

    public static void event(Minecraft client, DamageSource source) {
        for (DamageListener listener : listeners) {
            listener.onDamage(client, source);
        }
    }


    public void listen() {



        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            lastHealth = -1;
        });

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The static flag stops rejoins from adding another tick handler; the single handler
            // reads the player and level again each tick.
            if (listenerRegistered) return;
            listenerRegistered = true;


            ClientTickEvents.END_CLIENT_TICK.register(mcclient -> {
                if (client.player == null || mcclient.level == null) {
                    lastHealth = -1;
                    return;
                }

                float currentHealth = client.player.getHealth();

                // first tick only records the current health
                if (lastHealth < 0) {
                    lastHealth = currentHealth;
                    return;
                }



                // health dropped: report the damage source
                if (currentHealth < lastHealth) {
                    DamageSource source = client.player.getLastDamageSource();
                    event(client, source);
                }

                // update the last health
                lastHealth = currentHealth;
            });
        });

    }

}
