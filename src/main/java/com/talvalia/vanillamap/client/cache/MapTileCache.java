/*
 * Bounded store of built map tiles keyed by dimension hash, chunk position and zoom; every method
 * is synchronized on the cache.
 */
package com.talvalia.vanillamap.client.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapTileCache {
    public record TileKey(int dimensionHash, int chunkX, int chunkZ, int zoom) {
    }

    public record Tile(int[] argb, long lastBuildMs) {
    }

    private int maxTiles = 256;
    /**
     * Access order makes each get move its entry to the end, so the entry dropped after a put
     * exceeds maxTiles is the least recently used one.
     */
    private final LinkedHashMap<TileKey, Tile> tiles = new LinkedHashMap<>(256, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<TileKey, Tile> eldest) {
            return size() > maxTiles;
        }
    };

    public synchronized void setMaxTiles(int maxTiles) {
        // Enforces a floor of 64 with no ceiling.
        this.maxTiles = Math.max(64, maxTiles);
    }

    public synchronized Tile get(TileKey key) {
        return tiles.get(key);
    }

    public synchronized void put(TileKey key, Tile tile) {
        tiles.put(key, tile);
    }

    public synchronized void clear() {
        tiles.clear();
    }
}
