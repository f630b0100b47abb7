/*
 * Shows a read-only help panel for the mod's keys, centred horizontally, with the current on/off
 * and zoom values read from VanillaMapClientState on every frame. It adds no widgets and leaves
 * the game unpaused.
 */
package com.talvalia.vanillamap.client.gui;

import com.talvalia.vanillamap.client.VanillaMapClientState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class VanillaMapSettingsScreen extends Screen {
    public VanillaMapSettingsScreen() {
        super(Component.translatable("screen.vanillamap.settings"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);
        Minecraft mc = Minecraft.getInstance();
        int w = g.guiWidth();
        // The panel is 240 wide and 128 tall, centred by starting 120 left of the middle; the text
        // rows step 14 pixels from y+38.
        int x = w / 2 - 120;
        int y = 55;
        g.fill(0, 0, w, g.guiHeight(), 0xCC08090B);
        g.fill(x, y, x + 240, y + 128, 0xEE15171B);
        // One-pixel accent line along the panel's top edge.
        g.fill(x, y, x + 240, y + 1, 0xFF4A5568);
        g.text(mc.font, Component.literal("Rowan's Minimap Settings"), x + 14, y + 14, 0xFFFFFFFF, true);
        g.text(mc.font, Component.literal("\\  Toggle minimap: " + onOff(VanillaMapClientState.isMinimapEnabled())), x + 14, y + 38, 0xFFCAD3E3, true);
        g.text(mc.font, Component.literal("=   Cycle zoom: " + VanillaMapClientState.getZoom() + "x"), x + 14, y + 52, 0xFFCAD3E3, true);
        g.text(mc.font, Component.literal("M   Fullscreen map"), x + 14, y + 66, 0xFFCAD3E3, true);
        g.text(mc.font, Component.literal("]   Cycle minimap size"), x + 14, y + 80, 0xFFCAD3E3, true);
        g.text(mc.font, Component.literal("Simple, detailed, no waypoint clutter"), x + 14, y + 102, 0xFF9CA3AF, true);
    }

    private static String onOff(boolean v) {
        return v ? "ON" : "OFF";
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps single-player time running while the panel is open.
        return false;
    }
}
