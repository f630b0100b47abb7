/*
 * Drives the mod once outside the game and records what it draws. It builds the mod, sets zoom and
 * showMobs, and posts the config-loading, key-registration and HUD-layer events. It then builds a
 * 60 by 60 flat world with a mob and a second player, and presses five keys, posting one client
 * tick after each. Finally it renders the HUD layers, then the open screen, then the settings
 * screen from the registered config-screen factory. Each is saved as a PNG in args[0], and every
 * text line drawn is printed, which is what VanillaMapTest reads.
 */
package com.talvalia.vanillamap.example;

import com.talvalia.vanillamap.VanillaMap;
import com.talvalia.vanillamap.client.config.VanillaMapConfig;

import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.config.ModConfigEvent;

// Plays the host on the stand-ins and saves the HUD and screens as PNG files into args[0].
public final class VanillaMapExample {
    private VanillaMapExample() {
    }

    public static void main(String[] args) throws IOException {
        // Built before any event is posted, because post only calls listeners already on a bus; a
        // listener added later would miss every event below.
        new VanillaMap();
        // As if read from vanillamap-client.toml.
        VanillaMapConfig.zoom.set(4);
        VanillaMapConfig.showMobs.set(true);
        // Posted after both set calls, so any Loading listener that reads the config already sees
        // zoom 4 and mobs shown.
        ModConfigEvent.Loading.BUS.post(new ModConfigEvent.Loading());
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
        // Filled by AddGuiOverlayLayersEvent listeners; render later calls those layers in the
        // order they were added.
        ForgeLayeredDraw hud = new ForgeLayeredDraw();
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(hud));

        Level level = new Level(new Identifier("minecraft", "overworld"));
        // The 3600 blocks cover x and z from -30 to 29 at y 63. For example, i = 27 gives x = -3,
        // z = -30, and every i with i % 60 == 27 lands on x = -3, so that line is stone and the
        // rest is grass.
        for (int i = 0; i < 3600; i++) level.setBlockAndUpdate(new BlockPos(i % 60 - 30, 63, i / 60 - 30), new MapColor(i % 60 == 27 ? 0x707070 : 0x7FB238));
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(level, 0.5, 64, 0.5);
        level.addEntity(new Mob(level, 5, 64, 4));
        level.addEntity(new Player(level, -6, 64, -5));
        // \ twice (off, on), = (zoom 4 to 5), ] (size 128 to 166), M (fullscreen map).
        for (int key : new int[] {92, 92, 61, 93, 77}) {
            // Each code must belong to a KeyMapping already built, or click throws. One tick is
            // posted per press, so each press is seen on its own tick, in this order.
            KeyMapping.click(key);
            TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        }
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(480, 270);
        // The delta argument is null; MinimapRenderer.render never reads it.
        hud.render(g, null);
        save(g, args[0], "hud");
        // A fresh image for each capture, so every PNG starts fully transparent. mc.screen must be
        // non-null here, or this call throws.
        mc.screen.extractRenderState(g = new GuiGraphicsExtractor(480, 270), 0, 0, 0);
        save(g, args[0], "fullscreen");
        // getCustomExtension fails if no ConfigScreenFactory was registered. The screen now open
        // is passed as the factory's second argument.
        mc.setScreen(ModLoadingContext.get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(mc, mc.screen));
        mc.screen.extractRenderState(g = new GuiGraphicsExtractor(480, 270), 0, 0, 0);
        save(g, args[0], "settings");
    }

    private static void save(GuiGraphicsExtractor g, String folder, String name) throws IOException {
        // mkdirs also makes missing parents and its result is ignored; if the folder still can't
        // be made, ImageIO.write throws.
        new File(folder).mkdirs();
        ImageIO.write(g.image, "png", new File(folder, name + ".png"));
        // Prints the file name, then each recorded text indented two spaces, such as "  306,178 0
        // 64 0"; the test searches this output.
        System.out.println(name + ".png:");
        g.texts.forEach(text -> System.out.println("  " + text));
    }
}
