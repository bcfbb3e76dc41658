// Stand-in for Minecraft's entity: something in the world with a hitbox.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class Entity {
    private final AABB boundingBox;

    public Entity(AABB boundingBox) {
        this.boundingBox = boundingBox;
    }

    public AABB getBoundingBox() {
        return boundingBox;
    }
}
