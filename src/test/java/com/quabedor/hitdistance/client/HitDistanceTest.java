/*
 * Drives the hit-distance mod end to end through the Main command host. One game starts in
 * @BeforeAll over a config file that names only a position. Before each test, ModConfig.INSTANCE
 * is replaced and the player rejoins a world before commands are typed. The host prints a tick
 * line only when the drawn HUD changes, so each expected list from hud is a list of changes. The
 * tests change fields of ModConfig.INSTANCE between commands and rely on the mod reading them as
 * ticks run.
 */
package com.quabedor.hitdistance.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.quabedor.hitdistance.client.modmenu.ModConfig;
import com.quabedor.hitdistance.client.modmenu.ModMenuConfigScreen.Pos;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the mod through the stand-in game, which starts it over an earlier run's settings.
 */
class HitDistanceTest {
    /**
     * Resolves to the same file as ModConfig.file(), config/hitdistance.json under the working
     * directory, since both go through FabricLoader.getConfigDir().
     */
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("hitdistance.json");
    /**
     * An attacker at x = 4 has a box from 3.7 to 4.3, and yours ends at 0.3, so the gap is 3.4,
     * drawn opaque red.
     */
    private static final String FAR = "tick 2: 3.4 at 219,118 color 0xFFFF8F8F";
    /**
     * An attacker at x = 3.5 leaves a 2.9 gap, a normal hit, drawn in white at half alpha (0x80).
     */
    private static final String NEAR = "tick 2: 2.9 at 219,118 color 0x80FFFFFF";
    /**
     * Made once for all tests, since each Main constructor runs the client entrypoints again.
     */
    private static Main game;
    private static Pos loadedAtStart;

    @BeforeAll
    static void start() throws IOException {
        // The config folder may not exist in a fresh working directory, and writeString fails
        // without it.
        Files.createDirectories(CONFIG.getParent());
        // Gson builds ModConfig through its no-argument constructor, so every field absent from
        // this JSON keeps its initial value.
        Files.writeString(CONFIG, "{\"position\": \"BAR_END\"}");
        game = new Main();
        loadedAtStart = ModConfig.INSTANCE.position;
    }

    /**
     * Default settings, a new player in a new world, and nothing on the HUD.
     */
    @BeforeEach
    void rejoin() {
        // Tests change fields and load() replaces the object, so each test starts from a new
        // default instance.
        ModConfig.INSTANCE = new ModConfig();
        // The 60 ticks after join get past the new world's first tick, so a hit typed next is
        // counted.
        run("leave", "tick 1", "join", "tick 60");
    }

    private static List<String> run(String... commands) {
        List<String> out = new ArrayList<>();
        for (String command : commands) {
            out.addAll(game.run(command));
        }
        return out;
    }

    /**
     * The lines that tell what the HUD draws.
     */
    private static List<String> hud(String... commands) {
        // Ticks are numbered from 1 within each tick command, so "tick 2" means the second tick
        // after the preceding commands.
        return run(commands).stream().filter(line -> line.startsWith("tick ")).toList();
    }

    @Test
    void startLoadsTheSettingsAndAttachesTheTextBeforeChat() {
        // Checked against the value captured at start, since later tests rewrite both the file and
        // INSTANCE.
        assertEquals(Pos.BAR_END, loadedAtStart);
        assertEquals(List.of(Identifier.fromNamespaceAndPath("hitdistance", "warn_text"), VanillaHudElements.CHAT),
                HudElementRegistry.order());
    }

    @Test
    void hitFromFarShowsTheGapInRedRoundedToOneDecimal() {
        // The gap is 4.06 - 0.6 = 3.46, expected as 3.5, so the value is rounded rather than cut
        // to one decimal.
        run("hit 4.06 0 0");
        assertEquals(List.of("tick 2: 3.5 at 219,118 color 0xFFFF8F8F"), hud("tick 2"));
    }

    @Test
    void hitFromNearShowsHalfWhiteOnlyWithItsOption() {
        run("hit 3.5 0 0");
        assertEquals(List.of(NEAR), hud("tick 2"));
        ModConfig.INSTANCE.showOnNormalHits = false;
        // The 60 ticks let the first text clear (at tick 42 for a normal hit), so a second line
        // would be a change.
        run("tick 60", "hit 3.5 0 0");
        assertEquals(List.of(), hud("tick 2"));
    }

    @Test
    void gapsUnder3Point02CountAsNormalHits() {
        // 3.61 leaves a 3.01 gap, still white as a normal hit; at 3.63 the 3.03 gap is red, though
        // both show as 3.0.
        run("hit 3.61 0 0");
        assertEquals(List.of("tick 2: 3.0 at 219,118 color 0x80FFFFFF"), hud("tick 2"));
        run("tick 60", "hit 3.63 0 0");
        assertEquals(List.of("tick 2: 3.0 at 219,118 color 0xFFFF8F8F"), hud("tick 2"));
    }

    @Test
    void gapBetweenHitboxes() {
        Player you = new Player(0, 0, 0, false);
        // With the other box 0.5 across and 1 up, the boxes overlap on every axis, so the gap is
        // 0.
        assertEquals(0, HitDistanceClient.distanceBetweenHitboxes(you, new Player(0.5, 1, 0, false)));
        // The per-axis gaps are 3.0 on x (3.3 - 0.3) and 4.0 on y (5.8 - 1.8), with z overlapping,
        // combined as sqrt(9 + 16) = 5.
        assertEquals(5, HitDistanceClient.distanceBetweenHitboxes(you, new Player(3.6, 5.8, 0, false)), 1e-9);
    }

    @Test
    void creativeAttackersShowOnlyWithTheirOptionOffAndOtherDamageNever() {
        // The hurt command's damage source has no entity, so it never counts as a hit.
        assertEquals(List.of(), hud("hit 4 0 0 creative", "tick 2", "hurt", "tick 2"));
        ModConfig.INSTANCE.ignoreCreativeMode = false;
        run("hit 4 0 0 creative");
        assertEquals(List.of(FAR), hud("tick 2"));
    }

    @Test
    void firstTickInANewWorldOnlyRecordsHealth() {
        // The hit comes before any tick in the new world, so neither tick draws anything.
        assertEquals(List.of(), hud("leave", "tick 1", "join", "hit 4 0 0", "tick 2"));
    }

    @Test
    void warningFadesOverItsLast20TicksAndANormalHitFromHalfAlphaOverItsLast10() {
        // Red text: shown at tick 2, one fade line per tick from 37 to 56 (alpha 0xF2 down to
        // 0x00), cleared at 57, so 1 + 20 + 1 = 22 lines.
        assertFade("hit 4 0 0", 22, FAR, "tick 37: 3.4 at 219,118 color 0xF2FF8F8F",
                "tick 56: 3.4 at 219,118 color 0x00FF8F8F", "tick 57: nothing drawn");
        // Normal hit: it starts at alpha 0x80, fades over ticks 31 to 41 (0x7F down to 0x00) and
        // clears at 42, so 1 + 11 + 1 = 13 lines.
        assertFade("hit 3.5 0 0", 13, NEAR, "tick 31: 2.9 at 219,118 color 0x7FFFFFFF",
                "tick 41: 2.9 at 219,118 color 0x00FFFFFF", "tick 42: nothing drawn");
    }

    /**
     * The first line, the first and last fade steps, the clearing, and the count of lines.
     */
    private static void assertFade(String hit, int count, String... lines) {
        run(hit);
        // All 60 ticks run in one command, so every change line of the fade lands in one list.
        List<String> shown = hud("tick 60");
        assertEquals(count, shown.size());
        assertEquals(List.of(lines), List.of(shown.get(0), shown.get(1), shown.get(count - 2), shown.get(count - 1)));
    }

    @Test
    void withoutHideAfterTimeTheTextStaysUntilTheNextHit() {
        ModConfig.INSTANCE.hideAfterTime = false;
        run("hit 4 0 0");
        assertEquals(List.of(FAR), hud("tick 100"));
        run("hit 3.5 0 0");
        List<String> shown = hud("tick 2");
        // Only the last line within those two ticks is checked.
        assertEquals(NEAR, shown.get(shown.size() - 1));
    }

    @Test
    void disablingTheModClearsTheText() {
        run("hit 4 0 0", "tick 2");
        ModConfig.INSTANCE.isModEnabled = false;
        assertEquals(List.of("tick 1: nothing drawn"), hud("tick 1"));
        ModConfig.INSTANCE.isModEnabled = true;
        run("hit 4 0 0");
        assertEquals(List.of(FAR), hud("tick 2"));
    }

    @Test
    void positionPlacesTheTextByTheCrosshairOrTheHotbar() {
        // Map.of has no fixed iteration order, so each pass starts with 60 ticks that let the
        // previous text clear, and the next hit prints a fresh line.
        Map.of(Pos.CROSS_TOP, "204,108", Pos.CROSS_BOTTOM, "204,128", Pos.CROSS_LEFT, "189,118",
                Pos.CROSS_RIGHT, "219,118", Pos.BAR_TOP, "204,193", Pos.BAR_END, "308,228").forEach((pos, at) -> {
            ModConfig.INSTANCE.position = pos;
            run("tick 60", "hit 4 0 0");
            assertEquals(List.of("tick 2: 3.4 at " + at + " color 0xFFFF8F8F"), hud("tick 2"), pos.name());
        });
    }

    @Test
    void screenShowsTheOptionsAndOnlySaveAppliesChanges() {
        // The screen reads INSTANCE when settings runs, so it lists the defaults set by rejoin.
        assertEquals(List.of("HitDistance Settings", "  Enable mod: on", "  Ignore players in creative gamemode: on",
                "  Hide after some time: on", "  Show text on normal hits: on",
                "  Position: To the right of the crosshair"), run("settings"));
        // One click moves Position from CROSS_RIGHT to the next constant, BAR_TOP.
        assertEquals(List.of("Position: Above the hotbar", "Enable mod: off"), run("click Position", "click Enable mod"));
        // Clicks change only the screen's pending values; INSTANCE changes only when save applies
        // them.
        assertEquals(Pos.CROSS_RIGHT, ModConfig.INSTANCE.position);
        assertTrue(ModConfig.INSTANCE.isModEnabled);
        run("save");
        assertEquals(Pos.BAR_TOP, ModConfig.INSTANCE.position);
        assertFalse(ModConfig.INSTANCE.isModEnabled);
    }

    @Test
    void savedSettingsAreLoadedAgain() {
        // Two Position clicks go CROSS_RIGHT, BAR_TOP, BAR_END; the save action writes the file
        // that load reads back.
        run("settings", "click Hide after some time", "click Position", "click Position", "save");
        ModConfig.INSTANCE = new ModConfig();
        ModConfig.load();
        assertFalse(ModConfig.INSTANCE.hideAfterTime);
        assertEquals(Pos.BAR_END, ModConfig.INSTANCE.position);
    }

    @Test
    void noFileOrABrokenOneLeavesTheDefaults() throws IOException {
        // A missing file throws an IOException and the broken text fails to parse; load catches
        // both, so INSTANCE stays the default from rejoin.
        Files.deleteIfExists(CONFIG);
        ModConfig.load();
        Files.writeString(CONFIG, "{ broken");
        ModConfig.load();
        assertEquals(Pos.CROSS_RIGHT, ModConfig.INSTANCE.position);
    }
}
