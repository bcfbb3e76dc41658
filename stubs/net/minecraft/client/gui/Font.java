// Stand-in for Minecraft's font: every character 6 GUI pixels wide, lines 9 high.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
