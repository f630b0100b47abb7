/*
 * Keeps a static colour grid in step with the world around the player and paints the HUD minimap
 * from it. updateTerrain is skipped within 500 ms of its last run unless forced. It maps every
 * grid cell to a world cell, fetches the chunk tile holding that cell from a MapTileCache keyed by
 * dimension hash, chunk and zoom, and rebuilds tiles over five seconds old from each column's top
 * block. render refreshes the grid and samples it into a size by size circle or square in the
 * top-right corner. It then adds mob and player dots and a centre marker, and writes coordinates
 * and biome below. COLORS and lastUpdateMs are static, shared by every caller.
 */
package com.talvalia.vanillamap.client.render;

import com.talvalia.vanillamap.client.VanillaMapClientState;
import com.talvalia.vanillamap.client.cache.MapTileCache;
import com.talvalia.vanillamap.client.config.VanillaMapConfig;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Keeps a 128x128 grid of terrain colours centred on the player (cell 64,64), a block being zoom
 * by zoom cells, and draws the HUD minimap from it.
 */
public final class MinimapRenderer {
    public static final int GRID = 128;
    private static final int MARGIN = 8;
    private static final MapTileCache TILES = new MapTileCache();
    /**
     * Row-major: cell (gx, gy) is at gy * GRID + gx. Every cell is 0, which is transparent, until
     * the first update.
     */
    private static final int[] COLORS = new int[GRID * GRID];
    private static long lastUpdateMs;

    private MinimapRenderer() {
    }

    public static void updateTerrain(LocalPlayer player, boolean force) {
        long now = System.currentTimeMillis();
        // Unforced, twice a second at most.
        if (!force && now - lastUpdateMs < 500) return;
        // Stamped before the work, so an unforced call within the next 500 ms returns at once even
        // if this update is slow.
        lastUpdateMs = now;
        Level level = player.level();
        // The dimension enters each tile key as its hash, so a tile built in one dimension is not
        // looked up in another that hashes differently.
        int dimension = level.dimension().hashCode();
        int zoom = VanillaMapClientState.getZoom();
        // A tile holds one chunk: 16 blocks of zoom cells each way.
        int tileSize = 16 * zoom;
        // Read from config on every update, so a changed limit applies at the next refresh.
        TILES.setMaxTiles(VanillaMapConfig.tileCacheLimit.get());
        BlockPos pos = player.blockPosition();
        for (int i = 0; i < COLORS.length; i++) {
            // Column 64 maps to x = player block * zoom, the first cell of the player's block. At
            // zoom 1, with the player in block 0, column 61 is x = -3, the stone line.
            int x = pos.getX() * zoom + i % GRID - GRID / 2;
            int z = pos.getZ() * zoom + i / GRID - GRID / 2;
            // floorDiv and floorMod keep negative cells right. At zoom 2, x = -3 gives tile -1 at
            // offset 29, where / and % would give tile 0 at offset -3.
            MapTileCache.TileKey key = new MapTileCache.TileKey(dimension, Math.floorDiv(x, tileSize), Math.floorDiv(z, tileSize), zoom);
            MapTileCache.Tile tile = TILES.get(key);
            // Stale after five seconds.
            if (tile == null || now - tile.lastBuildMs() > 5000) {
                tile = buildTile(level, key, now);
                TILES.put(key, tile);
            }
            COLORS[i] = tile.argb()[Math.floorMod(z, tileSize) * tileSize + Math.floorMod(x, tileSize)];
        }
    }

    /**
     * gx and gy must each lie in 0 to GRID - 1. The grid holds whatever the last update left.
     */
    public static int cachedColorAt(int gx, int gy) {
        return COLORS[gy * GRID + gx];
    }

    public static void render(GuiGraphicsExtractor g, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        // Returns before drawing anything, text included.
        if (!VanillaMapClientState.isMinimapEnabled() || p == null) return;
        updateTerrain(p, false);
        int size = VanillaMapClientState.getMinimapSize();
        // For size 166, r is 83, so on a 480 px wide GUI the centre is (389, 91).
        int r = size / 2;
        // The top-right corner, centred on the player's cell at (cx, cy).
        int cx = g.guiWidth() - MARGIN - r;
        int cy = MARGIN + r;
        for (int i = 0; i < size * size; i++) {
            int dx = i % size - r;
            int dy = i / size - r;
            // The cell index (dx + r) * GRID / size runs from 0 to 127, since dx + r is at most
            // size - 1. For size 166, dx = 82 gives 165 * 128 / 166 = 127.
            if (onMap(dx, dy, r)) g.fill(cx + dx, cy + dy, cx + dx + 1, cy + dy + 1, cachedColorAt((dx + r) * GRID / size, (dy + r) * GRID / size));
        }
        // A block is zoom cells wide, and a cell size/GRID px.
        double scale = (double) VanillaMapClientState.getZoom() * size / GRID;
        for (Entity e : p.level().entitiesForRendering()) {
            boolean mob = e instanceof Mob;
            int dx = (int) Math.floor((e.getX() - p.getX()) * scale);
            int dy = (int) Math.floor((e.getZ() - p.getZ()) * scale);
            // Mobs follow showMobs. Other players need showPlayers and must not be the local
            // player. No other entity is drawn.
            boolean shown = mob ? VanillaMapConfig.showMobs.get() : e instanceof Player && e != p && VanillaMapConfig.showPlayers.get();
            // r - 2 keeps the 3x3 dot, one pixel either side of its centre, inside the map edge.
            if (shown && onMap(dx, dy, r - 2)) g.fill(cx + dx - 1, cy + dy - 1, cx + dx + 2, cy + dy + 2, mob ? 0xFFFF5555 : 0xFF55AAFF);
        }
        // Drawn after the dots, so no dot covers the player's cell.
        g.fill(cx - 2, cy - 2, cx + 3, cy + 3, 0xFFFFFFFF);
        // Text starts 4 px below the map. With coordinates on, the biome moves down a further 10
        // px, giving rows 178 and 188 for size 166.
        int textY = cy + r + 4;
        if (VanillaMapConfig.showCoords.get()) {
            // The (int) cast truncates toward zero, so -0.5 shows as 0.
            g.text(mc.font, Component.literal((int) p.getX() + " " + (int) p.getY() + " " + (int) p.getZ()), cx - r, textY, 0xFFFFFFFF, true);
            textY += 10;
        }
        if (VanillaMapConfig.showBiome.get()) g.text(mc.font, Component.literal(p.level().getBiome(p.blockPosition()).getPath()), cx - r, textY, 0xFFFFFFFF, true);
    }

    // Whether an offset from the centre lies within r, in a circle or a square.
    private static boolean onMap(int dx, int dy, int r) {
        // In circle mode the square's corners fall outside. dx = dy = -83 with r = 83 gives 13778
        // > 6889, so those pixels stay transparent.
        return VanillaMapClientState.isCircular() ? dx * dx + dy * dy <= r * r : Math.abs(dx) <= r && Math.abs(dy) <= r;
    }

    // Each column gives zoom by zoom cells the map colour of its top block.
    private static MapTileCache.Tile buildTile(Level level, MapTileCache.TileKey key, long now) {
        int size = 16 * key.zoom();
        int[] argb = new int[size * size];
        for (int i = 0; i < argb.length; i++) {
            // Each block spans zoom cells. At zoom 2, local cell 29 of chunk -1 is block 14, so x
            // = -16 + 14 = -2.
            int x = key.chunkX() * 16 + i % size / key.zoom();
            int z = key.chunkZ() * 16 + i / size / key.zoom();
            // The WORLD_SURFACE height is one above the highest block, hence the - 1.
            BlockPos top = new BlockPos(x, level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) - 1, z);
            // col holds RGB only; OR-ing with 0xFF000000 makes every cell opaque, so 0x707070
            // becomes 0xFF707070.
            argb[i] = 0xFF000000 | level.getBlockState(top).getMapColor(level, top).col;
        }
        return new MapTileCache.Tile(argb, now);
    }
}
