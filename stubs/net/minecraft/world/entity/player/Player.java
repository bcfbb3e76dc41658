// Stand-in for Minecraft's player: a 0.6 by 1.8 block hitbox standing at its position, health and game mode.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Player extends Entity {
    private final boolean creative;
    private float health = 20;
    private DamageSource lastDamageSource;

    public Player(double x, double y, double z, boolean creative) {
        super(new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3));
        this.creative = creative;
    }

    /**
     * Only records the source and lowers health; the game also applies armour and invulnerability
     * ticks.
     */
    public void hurt(DamageSource source, float amount) {
        lastDamageSource = source;
        health -= amount;
    }

    public float getHealth() {
        return health;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public boolean isCreative() {
        return creative;
    }
}
