/*
 * Draws a fullscreen map over the game without pausing it: a dimmed backdrop, a title, the
 * player's coordinates and zoom, then a framed area filled from MinimapRenderer's cached terrain
 * colours with a white marker at its centre. Each render refreshes the terrain through
 * MinimapRenderer.updateTerrain before sampling it, and the ESC hint sits in the bottom margin.
 */
package com.talvalia.vanillamap.client.gui;

import com.talvalia.vanillamap.client.VanillaMapClientState;
import com.talvalia.vanillamap.client.render.MinimapRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class FullscreenMapScreen extends Screen {
    public FullscreenMapScreen() {
        super(Component.translatable("screen.vanillamap.fullscreen"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        int w = g.guiWidth();
        int h = g.guiHeight();
        g.fill(0, 0, w, h, 0xDD050607);
        g.text(mc.font, Component.literal("Rowan's Minimap"), 16, 14, 0xFFFFFFFF, true);
        if (p != null) {
            g.text(mc.font, Component.literal("Coords: " + (int) p.getX() + " " + (int) p.getY() + " " + (int) p.getZ()), 16, 30, 0xFFCAD3E3, true);
            g.text(mc.font, Component.literal("Zoom: " + VanillaMapClientState.getZoom() + "x"), 16, 42, 0xFFCAD3E3, true);
            // Called every frame, before the sampling loop below reads cachedColorAt.
            MinimapRenderer.updateTerrain(p, true);
        }
        int mapX = 40;
        int mapY = 64;
        // Leaves 40-pixel margins left and right, 64 on top for the text lines, and 32 below for
        // the close hint.
        int mapW = w - 80;
        int mapH = h - 96;
        g.fill(mapX - 2, mapY - 2, mapX + mapW + 2, mapY + mapH + 2, 0xFF2C2C2C);
        g.fill(mapX, mapY, mapX + mapW, mapY + mapH, 0xFF101114);
        if (p != null) {
            // Sample the cached terrain on a 128x128 grid in 2x2 steps, scaled to the map area
            int grid = MinimapRenderer.GRID;
            for (int gy = 0; gy < grid; gy += 2) {
                int sy0 = mapY + gy * mapH / grid;
                int sy1 = mapY + (gy + 2) * mapH / grid + 1;
                for (int gx = 0; gx < grid; gx += 2) {
                    int sx0 = mapX + gx * mapW / grid;
                    // The +1 overlaps neighbouring blocks so that integer division leaves no gaps:
                    // with mapW 200 and a 128 grid, block 0 spans 40 to 44 and block 2 starts at
                    // 43.
                    int sx1 = mapX + (gx + 2) * mapW / grid + 1;
                    // Each 2x2 block takes the colour of its top-left cell.
                    g.fill(sx0, sy0, sx1, sy1, MinimapRenderer.cachedColorAt(gx, gy));
                }
            }
        }
        // A 7x7 marker on the player's cell at the map area's centre, from -3 inclusive to +4 exclusive.
        g.fill(w / 2 - 3, mapY + mapH / 2 - 3, w / 2 + 4, mapY + mapH / 2 + 4, 0xFFFFFFFF);
        g.text(mc.font, Component.literal("Press ESC to close."), 16, h - 24, 0xFFCAD3E3, true);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
