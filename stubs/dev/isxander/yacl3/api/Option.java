// Stand-in for YACL's option, its own builder: a pending value, shown and changed through its controller, applied only on save.
package dev.isxander.yacl3.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

public final class Option<T> {
    private Component name;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pendingValue;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(Component name) {
        this.name = name;
        return this;
    }

    /**
     * The default value is dropped here; YACL keeps it so the option can be reset.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controllerFactory) {
        controller = controllerFactory.apply(this);
        return this;
    }

    public Option<T> build() {
        pendingValue = getter.get();
        return this;
    }

    public Component name() {
        return name;
    }

    public Component displayValue() {
        return controller.format(pendingValue);
    }

    public void click() {
        pendingValue = controller.next(pendingValue);
    }

    public void applyValue() {
        if (!Objects.equals(pendingValue, getter.get())) {
            setter.accept(pendingValue);
        }
    }
}
