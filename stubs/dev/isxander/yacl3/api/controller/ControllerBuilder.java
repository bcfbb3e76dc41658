// Stand-in for YACL's controller: how an option's value is shown, and what a click turns it into.
package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

public interface ControllerBuilder<T> {
    Component format(T value);

    T next(T value);
}
