/*
 * Holds a string with its position, ARGB colour, shadow flag and scale, and draws it onto the GUI;
 * the centre getters give the GUI-scaled screen middle for placement.
 */
package com.quabedor.hitdistance.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.joml.Matrix3x2fStack;

public class HudText {
    public String text;
    public int x;
    public int y;
    public int color;
    public boolean shadow;
    public float scale = 1F;
    private final Minecraft client;

    public HudText(String text, int x, int y, int color, boolean shadow, Minecraft mcClient) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.color = color;
        this.shadow = shadow;
        this.client = mcClient;
    }

    public void render(GuiGraphicsExtractor graphics) {
        Matrix3x2fStack matrices = graphics.pose();
        matrices.pushMatrix();

        // Coordinates are divided by scale to undo the pose scaling so the text starts at x, y;
        // the push and pop keep the scale from affecting later drawing.
        matrices.scale(scale,scale);

        graphics.text(client.font, text, (int) (x / scale), (int) (y / scale), color, shadow);


        matrices.popMatrix();
    }

    public int getCenterY() {
        return client.getWindow().getGuiScaledHeight() / 2;
    }

    public int getCenterX() {
        return client.getWindow().getGuiScaledWidth() / 2;
    }
}
