/*
 * Shows, as HUD text, how far the local player's hitbox was from the hitbox of another player who
 * just damaged them. onInitializeClient loads the config, registers a HUD element drawn before
 * chat, a per-tick handler and newAttack as an OnAttack listener; newAttack measures the gap and
 * calls setWarn, which sets the shared text, colour, position and timer that the tick handler
 * counts down, fades and copies into warnText.
 */
package com.quabedor.hitdistance.client;

import com.quabedor.hitdistance.client.modmenu.ModConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class HitDistanceClient implements ClientModInitializer {
	private static final String MOD_ID = "hitdistance";
	Minecraft client;
	private HudText warnText;
	private int timer = 0;
	private boolean halfAlphaAnim = false;
	private String text = "";
	private static final float MAX_SURVIVAL_DISTANCE_HIT = 3.0f;

	/**
	 * Swaps the alpha byte of rgb for percent of 255 and keeps the low 24 colour bits; 100 gives
	 * 255, 50 gives 127.
	 */
	public int getColor(int rgb, int percent) {
		int alpha = (int) (percent / 100f * 255);
		return (alpha << 24) | (rgb & 0x00FFFFFF);
	}

	@Override
	public void onInitializeClient() {
		// Load config
		ModConfig.load();

		client = Minecraft.getInstance();
		TextPosCalc.setClient(client);

		warnText = new HudText(text, 20, 20, 0xFFFFFFFF, false, client);

		// Register HUD renderer
		HudElementRegistry.attachElementBefore(
				VanillaHudElements.CHAT,
				Identifier.fromNamespaceAndPath(MOD_ID, "warn_text"),
				(graphics, tickCounter) -> {
					if (warnText.text != null && !warnText.text.isEmpty()) {
						warnText.render(graphics);
					}
				}
		);

		// Timer handling
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (ModConfig.INSTANCE.isModEnabled) {
				// The timer counts client ticks and only decreases while hideAfterTime is set, so
				// with it off the text stays until the next hit.
				if (timer <= 0) {
					text = "";
				} else if (ModConfig.INSTANCE.hideAfterTime) {
					timer--;

					// Warnings fade over their last 20 ticks from full alpha (20*5=100%); normal
					// hits fade only over the last 10, from 50%, matching their half-transparent
					// start colour.
					if (timer <= 20 && !halfAlphaAnim) {
						warnText.color = getColor(warnText.color, timer * 5);
					}

					if (timer <= 10 && halfAlphaAnim) {
						warnText.color = getColor(warnText.color, timer * 5);
					}
				}
			} else {
				text = "";
			}
			warnText.text = text;
		});

		new OnAttack().listen();
		OnAttack.addListener(this::newAttack);
	}

	public void setWarn(double distance) {
		distance = Math.round(distance * 10.0) / 10.0;
		text = String.valueOf(distance);
		warnText.color = getColor(warnText.color, 100);

		warnText.x = TextPosCalc.getX(text, warnText, ModConfig.INSTANCE.position);
		warnText.y = TextPosCalc.getY(text, warnText, ModConfig.INSTANCE.position);

		timer = 55;
		halfAlphaAnim = false;
	}

	/**
	 * Handle new attacks
	 */
	public void newAttack(Minecraft client, DamageSource source) {
		if (source != null && source.getEntity() instanceof Player attacker && client.player != null) {
			var distance = distanceBetweenHitboxes(client.player, attacker);

			// Gaps from 3.0 to under 3.02 snap to 3.0 and count as normal hits, so 3.015 is not
			// warned.
			if (distance < MAX_SURVIVAL_DISTANCE_HIT + 0.02 && distance >= MAX_SURVIVAL_DISTANCE_HIT) {
				distance = MAX_SURVIVAL_DISTANCE_HIT;
			}

			if (!attacker.isCreative() || !ModConfig.INSTANCE.ignoreCreativeMode) {
				if (distance > MAX_SURVIVAL_DISTANCE_HIT) {
					setWarn(distance);
					// setWarn resets the alpha to full, so each branch sets its own colour after
					// calling it.
					warnText.color = 0xFFFF8F8F; // ARGB
				} else if (ModConfig.INSTANCE.showOnNormalHits) {
					setWarn(distance);
					halfAlphaAnim = true;
					timer = 40;
					warnText.color = 0x80FFFFFF; // ARGB
				}
			}
		}
	}

	public static double distanceBetweenHitboxes(Player player, Entity entity) {
		AABB boxA = player.getBoundingBox();
		AABB boxB = entity.getBoundingBox();

		// Compute separation along each axis (0 if overlapping)
		double dx = Math.max(0, Math.max(boxA.minX - boxB.maxX, boxB.minX - boxA.maxX));
		double dy = Math.max(0, Math.max(boxA.minY - boxB.maxY, boxB.minY - boxA.maxY));
		double dz = Math.max(0, Math.max(boxA.minZ - boxB.maxZ, boxB.minZ - boxA.maxZ));

		// Euclidean distance
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
