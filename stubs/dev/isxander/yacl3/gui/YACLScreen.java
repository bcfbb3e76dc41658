// Stand-in for YACL's generated screen: its options, and Save.
package dev.isxander.yacl3.gui;

import java.util.List;

import dev.isxander.yacl3.api.Option;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YACLScreen extends Screen {
    private final List<Option<?>> options;
    private final Runnable saveFunction;

    public YACLScreen(Component title, List<Option<?>> options, Runnable saveFunction) {
        super(title);
        this.options = options;
        this.saveFunction = saveFunction;
    }

    public List<Option<?>> options() {
        return options;
    }

    /** Applies each changed value, then runs the save action. */
    public void save() {
        options.forEach(Option::applyValue);
        saveFunction.run();
    }
}
