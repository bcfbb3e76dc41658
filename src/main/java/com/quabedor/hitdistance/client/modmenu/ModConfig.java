package com.quabedor.hitdistance.client.modmenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, kept as JSON in the game's config folder. The defaults are the screen's reset
 * values.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static ModConfig INSTANCE = new ModConfig();

    public boolean isModEnabled = true;
    public boolean ignoreCreativeMode = true;
    public boolean hideAfterTime = true;
    public boolean showOnNormalHits = true;
    public ModMenuConfigScreen.Pos position = ModMenuConfigScreen.Pos.CROSS_RIGHT;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("hitdistance.json");
    }

    /**
     * A missing file, or one that can't be read or parsed, leaves the settings as they are.
     */
    public static void load() {
        try (Reader reader = Files.newBufferedReader(file())) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded != null) {
                INSTANCE = loaded;
            }
        } catch (IOException | JsonParseException e) {
            // the settings stay as they are
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
