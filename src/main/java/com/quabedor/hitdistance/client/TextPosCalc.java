/*
 * Computes the top-left GUI pixel where HudText should draw a string for each configured Pos,
 * relative to the screen centre for crosshair positions or to the hotbar bounds otherwise. The
 * client and font are cached statically; setClient falls back to Minecraft.getInstance() when
 * given null, and getX and getY call it lazily if no font is cached.
 */
package com.quabedor.hitdistance.client;

import com.quabedor.hitdistance.client.modmenu.ModMenuConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

public class TextPosCalc {
    private static Minecraft client;
    private static Font font;

    public static void setClient(Minecraft globalClient) {
        client = globalClient;
        if (client == null) {
            client = Minecraft.getInstance();
        }
        font = client.font;
    }

    private static Font getFont() {
        if (client == null) {
            client = Minecraft.getInstance();
        }
        return client.font;
    }

    public static int getX(String s, HudText hudText, ModMenuConfigScreen.Pos pos) {
        if (font == null) setClient(client);
        int x = 0;

        switch (pos) {
            case CROSS_LEFT:
                // Right-aligns against the crosshair: with centre 240 and a 30-pixel-wide string,
                // x is 240-30-6=204, so the text ends 6 pixels left of centre.
                x = hudText.getCenterX() - getFont().width(s) - 6;
                break;
            case CROSS_RIGHT:
                x = hudText.getCenterX() + 6;
                break;
            case CROSS_BOTTOM, CROSS_TOP, BAR_TOP:
                x = hudText.getCenterX() - getFont().width(s) / 2;
                break;
            case BAR_END:
                x = HotbarBounds.getRight() + 4;
                break;
            default:
                x = hudText.getCenterX() - getFont().width(s) / 2;
                break;
        }

        return x;
    }

    public static int getY(String s, HudText hudText, ModMenuConfigScreen.Pos pos) {
        if (font == null) setClient(client);
        int y = 0;

        switch (pos) {
            case CROSS_LEFT, CROSS_RIGHT:
                // Centre minus half the line height plus 2; with a 9-pixel line and centre 135
                // that is 135-4+2=133.
                y = hudText.getCenterY() - getFont().lineHeight / 2 + 2;
                break;
            case CROSS_BOTTOM:
                y = hudText.getCenterY() + 8;
                break;
            case CROSS_TOP:
                y = hudText.getCenterY() - 12;
                break;
            case BAR_TOP:
                y = HotbarBounds.getTop() - getFont().lineHeight - 16;
                break;
            case BAR_END:
                y = HotbarBounds.getBottom() - getFont().lineHeight - 3;
                break;
            default:
                y = hudText.getCenterX() - getFont().width(s) / 2;
                break;
        }

        return y;
    }
}
