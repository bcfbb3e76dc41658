/*
 * Builds the settings screen with the YetAnotherConfigLib builder: one General category holds four
 * tick boxes and one enum selector, each bound by getter and setter lambdas to fields of
 * ModConfig. Saving the screen calls ModConfig.save. Pos defines the placements that TextPosCalc
 * turns into pixel coordinates.
 */
package com.quabedor.hitdistance.client.modmenu;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModMenuConfigScreen {
    public enum Pos {
        CROSS_TOP, CROSS_BOTTOM, CROSS_LEFT, CROSS_RIGHT, BAR_TOP, BAR_END;

        /**
         * Labels are fixed English strings rather than translation keys, and formatValue wraps
         * them as literal components for the selector.
         */
        public String getDisplayName() {
            // The switch expression has a case for each of the six constants and no default, so
            // adding a constant without a label fails to compile.
            return switch (this) {
                case CROSS_TOP -> "Over the crosshair";
                case CROSS_BOTTOM -> "Under the crosshair";
                case CROSS_LEFT -> "To the left of the crosshair";
                case CROSS_RIGHT -> "To the right of the crosshair";
                case BAR_TOP -> "Above the hotbar";
                case BAR_END -> "To the right of the hotbar";
            };
        }
    }

    /**
     * Takes the screen to return to, matching the shape ModMenuIntegration needs for its
     * ConfigScreenFactory method reference.
     */
    public static Screen create(Screen parent) {
        // Captured once when the screen is built; every binding reads and writes this instance's
        // fields directly.
        ModConfig cfg = ModConfig.INSTANCE;

        // Options appear in the order added; each binding's first argument is its default, true
        // for all four switches and CROSS_RIGHT for the position.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("HitDistance Settings"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("General"))

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Enable mod"))
                                .binding(
                                        true,
                                        () -> cfg.isModEnabled,
                                        v -> cfg.isModEnabled = v
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build())


                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Ignore players in creative gamemode"))
                                .binding(
                                        true,
                                        () -> cfg.ignoreCreativeMode,
                                        v -> cfg.ignoreCreativeMode = v
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Hide after some time"))
                                .binding(
                                        true,
                                        () -> cfg.hideAfterTime,
                                        v -> cfg.hideAfterTime = v
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Show text on normal hits"))
                                .binding(
                                        true,
                                        () -> cfg.showOnNormalHits,
                                        v -> cfg.showOnNormalHits = v
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build())

                        .option(Option.<Pos>createBuilder()
                                .name(Component.literal("Position"))
                                .binding(
                                        Pos.CROSS_RIGHT,
                                        () -> cfg.position,
                                        v -> cfg.position = v
                                )
                                .controller(opt -> EnumControllerBuilder.create(opt)
                                        .enumClass(Pos.class)
                                        .formatValue(value -> Component.literal(value.getDisplayName())))
                                .build())


                        .build()
                )
                .save(ModConfig::save)
                .build()
                .generateScreen(parent);
    }
}
