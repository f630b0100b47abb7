/*
 * Runs the example once before all tests, with System.out captured, then checks the PNGs and text
 * it left. The tests also drive the terrain grid, key handling and HUD rendering directly. Every
 * test shares the static state the example leaves: player, level, screen, zoom and cached tiles.
 */
package com.talvalia.vanillamap;

import static com.talvalia.vanillamap.client.render.MinimapRenderer.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talvalia.vanillamap.client.VanillaMapClientState;
import com.talvalia.vanillamap.client.gui.VanillaMapSettingsScreen;
import com.talvalia.vanillamap.example.VanillaMapExample;
import java.io.*;
import javax.imageio.ImageIO;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.*;

// In the example's world: grass, a stone road at x=-3, the player at 0.5,64,0.5.
class VanillaMapTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void runExample() throws IOException {
        // Captured before main runs, so the lines save prints land in OUT; it is never restored.
        System.setOut(new PrintStream(OUT));
        VanillaMapExample.main(new String[] {"target/example"});
    }

    @Test
    void theModStartsAndItsConfigKeysLayerAndScreensWork() throws IOException {
        // Zoom 4 loaded, toggled twice, zoomed, resized: a 166 px circle at zoom 5 with the mob.
        var hud = ImageIO.read(new File("target/example/hud.png"));
        // (306, 8) is the corner of the 166 px square, outside the circle, so it is transparent 0.
        assertEquals(0, hud.getRGB(306, 8));
        // The mob dot: centre (389, 91) plus the mob's offset of 29, 22 px at zoom 5.
        assertEquals(0xFFFF5555, hud.getRGB(418, 113));
        // 306 is the map's left edge; 178 and 188 are the two text rows below it.
        assertTrue(OUT.toString().contains("306,178 0 64 0\n  306,188 plains\n"));
        // The fullscreen marker is on the player's cell.
        assertEquals(-1, ImageIO.read(new File("target/example/fullscreen.png")).getRGB(240, 151));
        assertInstanceOf(VanillaMapSettingsScreen.class, MC.screen);
        assertTrue(OUT.toString().contains("=   Cycle zoom: 5x"));
    }

    @Test
    void gridShowsTopBlocksAtTheZoomFromCachedTiles() {
        VanillaMapClientState.setZoom(1);
        updateTerrain(MC.player, true);
        // At zoom 1, cell 61 is block x = -3, the stone line.
        assertEquals(0xFF707070, cachedColorAt(61, 64));
        // A fresh tile is kept; new tiles at a new zoom show the new block.
        MC.player.level().setBlockAndUpdate(new BlockPos(-2, 64, 0), new MapColor(0xFF0000));
        updateTerrain(MC.player, true);
        // The update is forced, but the zoom 1 tile is under five seconds old, so x = -2 still
        // shows grass.
        assertEquals(0xFF7FB238, cachedColorAt(62, 64));
        VanillaMapClientState.setZoom(2);
        updateTerrain(MC.player, true);
        // Zoom is part of the tile key, so the zoom 2 tile is built now. Cell 61 maps to x = -2,
        // now topped by the red block at y 64.
        assertEquals(0xFFFF0000, cachedColorAt(61, 64));
    }

    @Test
    void zoomClampsAndWrapsSizeWrapsAndTheHudHidesWhenOff() {
        VanillaMapClientState.setZoom(7);
        KeyMapping.click(61);
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        assertEquals(1, VanillaMapClientState.getZoom());
        int size = VanillaMapClientState.getMinimapSize();
        for (int i = 0; i < 3; i++) VanillaMapClientState.cycleMinimapSize();
        assertEquals(size, VanillaMapClientState.getMinimapSize());
        VanillaMapClientState.setMinimapEnabled(false);
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(480, 270);
        render(g, null);
        // render returns before any text when the minimap is off.
        assertTrue(g.texts.isEmpty());
    }
}
