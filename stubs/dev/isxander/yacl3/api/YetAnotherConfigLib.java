// Stand-in for YACL's config, its own builder: a title, categories of options and a save action, made into a screen.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {
    private final List<Option<?>> options = new ArrayList<>();
    private Component title;
    private Runnable saveFunction = () -> { };

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(Component title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        options.addAll(category.options);
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        this.saveFunction = saveFunction;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    /**
     * The parent is ignored here; YACL's screen returns to it when closed.
     */
    public Screen generateScreen(Screen parent) {
        return new YACLScreen(title, options, saveFunction);
    }
}
