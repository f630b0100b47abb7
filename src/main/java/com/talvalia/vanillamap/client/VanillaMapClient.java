/*
 * Connects the client side: init attaches listeners that register four key bindings, add the
 * minimap overlay layer, copy stored config into VanillaMapClientState when the config loads, and
 * poll keys after each client tick. Key presses change only that in-memory state or open the
 * fullscreen screen, and the rendering code reads the state back. init has to run before those
 * events fire, which is why VanillaMap calls it from its constructor.
 */
package com.talvalia.vanillamap.client;

import com.talvalia.vanillamap.VanillaMap;
import com.talvalia.vanillamap.client.config.VanillaMapConfig;
import com.talvalia.vanillamap.client.gui.FullscreenMapScreen;
import com.talvalia.vanillamap.client.render.MinimapRenderer;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public final class VanillaMapClient {
    /**
     * Groups the four bindings under one category in the controls menu, identified as
     * vanillamap:main.
     */
    public static final KeyMapping.Category CATEGORY = new KeyMapping.Category(Identifier.fromNamespaceAndPath(VanillaMap.MOD_ID, "main"));
    public static final KeyMapping FULLSCREEN = new KeyMapping("key.vanillamap.fullscreen", InputConstants.Type.KEYSYM, 77, CATEGORY); // M
    public static final KeyMapping SIZE = new KeyMapping("key.vanillamap.size", InputConstants.Type.KEYSYM, 93, CATEGORY); // ]
    public static final KeyMapping TOGGLE = new KeyMapping("key.vanillamap.toggle", InputConstants.Type.KEYSYM, 92, CATEGORY); // \
    public static final KeyMapping ZOOM = new KeyMapping("key.vanillamap.zoom", InputConstants.Type.KEYSYM, 61, CATEGORY); // =

    private VanillaMapClient() {
    }

    public static void init() {
        RegisterKeyMappingsEvent.BUS.addListener(VanillaMapClient::registerKeys);
        AddGuiOverlayLayersEvent.BUS.addListener(VanillaMapClient::registerGuiLayers);
        TickEvent.ClientTickEvent.Post.BUS.addListener(VanillaMapClient::clientTick);
        ModConfigEvent.Loading.BUS.addListener(VanillaMapClient::loadConfig);
    }

    /**
     * Copies only enabled, circular and zoom; the key handlers in clientTick change the state
     * alone and never write back to the config.
     */
    private static void loadConfig(ModConfigEvent.Loading event) {
        // The state starts from the stored settings.
        VanillaMapClientState.setMinimapEnabled(VanillaMapConfig.enabled.get());
        VanillaMapClientState.setCircular(VanillaMapConfig.circular.get());
        VanillaMapClientState.setZoom(VanillaMapConfig.zoom.get());
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(FULLSCREEN);
        event.register(SIZE);
        event.register(TOGGLE);
        event.register(ZOOM);
    }

    private static void registerGuiLayers(AddGuiOverlayLayersEvent event) {
        // Places the layer named vanillamap:minimap in the pre-sleep stack above the
        // hotbar-and-decorations layer, and MinimapRenderer.render draws it each frame.
        event.getLayeredDraw().addAbove(ForgeLayeredDraw.PRE_SLEEP_STACK, Identifier.fromNamespaceAndPath(VanillaMap.MOD_ID, "minimap"), ForgeLayeredDraw.HOTBAR_AND_DECOS, MinimapRenderer::render);
    }

    private static void clientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is handled while no player exists, such as on the title screen. Each while loop
        // below drains every queued click, so two presses in one tick toggle twice. Zoom steps up
        // by one and wraps after 5: 2 becomes 3, and 5 becomes 1.
        if (mc.player == null) return;

        while (TOGGLE.consumeClick()) VanillaMapClientState.setMinimapEnabled(!VanillaMapClientState.isMinimapEnabled());
        while (ZOOM.consumeClick()) VanillaMapClientState.setZoom(VanillaMapClientState.getZoom() >= 5 ? 1 : VanillaMapClientState.getZoom() + 1);
        while (FULLSCREEN.consumeClick()) mc.setScreen(new FullscreenMapScreen());
        while (SIZE.consumeClick()) VanillaMapClientState.cycleMinimapSize();
    }
}
