// Stand-in for YACL's tick box: shown on or off, flipped by a click.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.network.chat.Component;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public Component format(Boolean value) {
        return Component.literal(value ? "on" : "off");
    }

    @Override
    public Boolean next(Boolean value) {
        return !value;
    }
}
