// Stand-in for YACL's enum cycler: shown through formatValue, moved to the next constant by a click.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;

import dev.isxander.yacl3.api.Option;
import net.minecraft.network.chat.Component;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private Class<E> enumClass;
    private Function<E, Component> formatter;

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    public EnumControllerBuilder<E> formatValue(Function<E, Component> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public Component format(E value) {
        // Throws when formatValue was never called, as formatter stays null; YACL falls back to a
        // default formatter.
        return formatter.apply(value);
    }

    @Override
    public E next(E value) {
        E[] constants = enumClass.getEnumConstants();
        return constants[(value.ordinal() + 1) % constants.length];
    }
}
