// Stand-in for the game's start: Fabric Loader starts the mods, then the game plays out typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.terraformersmc.modmenu.ModMenu;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class Main {
    private final Minecraft minecraft = Minecraft.getInstance();
    private YACLScreen screen;
    private List<String> shown = List.of();

    /**
     * The game's Main parses launch arguments and opens a window; this one only runs the client
     * entrypoints listed in fabric.mod.json and then plays typed commands.
     */
    public Main() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.run(line).forEach(System.out::println);
        }
    }

    /** Plays one command and gives the lines it prints. */
    public List<String> run(String command) {
        String[] words = command.trim().split("\\s+");
        List<String> out = new ArrayList<>();
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> {
                    minecraft.player = new Player(0, 0, 0, false);
                    minecraft.level = new Object();
                    // Fabric passes the real connection handler and packet sender; here both are
                    // null.
                    ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, minecraft);
                    out.add("joined a world");
                }
                case "leave" -> {
                    minecraft.player = null;
                    minecraft.level = null;
                    ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, minecraft);
                    out.add("left the world");
                }
                case "hit" -> out.add(hurt(new Player(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), words.length > 4 && words[4].equals("creative"))));
                case "hurt" -> out.add(hurt(null));
                case "tick" -> {
                    // Each tick here runs the end-tick event and then one HUD render; the game
                    // draws frames apart from its 20 ticks per second.
                    for (int tick = 1, count = Integer.parseInt(words[1]); tick <= count; tick++) {
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
                        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                        HudElementRegistry.render(graphics, null);
                        if (!graphics.drawn.equals(shown)) {
                            shown = graphics.drawn;
                            out.add("tick " + tick + ": " + (shown.isEmpty() ? "nothing drawn" : String.join("; ", shown)));
                        }
                    }
                }
                case "settings" -> {
                    screen = (YACLScreen) ModMenu.getConfigScreen(null);
                    out.add(screen.getTitle().getString());
                    screen.options().forEach(option -> out.add("  " + describe(option)));
                }
                case "click" -> out.add(screen == null ? "no screen open" : click(command.trim().substring(5).trim()));
                case "save" -> {
                    if (screen != null) {
                        screen.save();
                    }
                    out.add(screen == null ? "no screen open" : "saved");
                }
                default -> out.add("unknown command: " + words[0]);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            out.add("usage: hit DX DY DZ [creative] | tick N");
        }
        return out;
    }

    private String hurt(Player attacker) {
        if (minecraft.player == null) {
            return "not in a world";
        }
        minecraft.player.hurt(new DamageSource(attacker), 1);
        return "you take 1 damage, health " + minecraft.player.getHealth();
    }

    private String click(String name) {
        for (Option<?> option : screen.options()) {
            if (option.name().getString().equals(name)) {
                option.click();
                return describe(option);
            }
        }
        return "no option " + name;
    }

    private static String describe(Option<?> option) {
        return option.name().getString() + ": " + option.displayValue().getString();
    }
}
