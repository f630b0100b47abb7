// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Screen {
    /**
     * Drops the title; Minecraft's Screen keeps it.
     */
    protected Screen(Component title) { }
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) { }
    public boolean isPauseScreen() { return true; }
}
