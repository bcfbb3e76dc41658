// Stand-in for Fabric API's HUD registry: the HUD's elements in drawing order, the game's chat among them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> ids = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    /**
     * This chat element draws nothing, unlike the game's chat.
     */
    private static final List<HudElement> elements = new ArrayList<>(List.of((graphics, tickCounter) -> { }));

    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        int at = ids.indexOf(beforeThis);
        ids.add(at, id);
        elements.add(at, element);
    }

    /**
     * Fabric's registry offers no such listing method.
     */
    public static List<Identifier> order() {
        return List.copyOf(ids);
    }

    public static void render(GuiGraphicsExtractor graphics, Object tickCounter) {
        elements.forEach(element -> element.render(graphics, tickCounter));
    }
}
