/*
 * Holds the minimap's live settings in static fields shared by the key handlers, the config loader
 * and the renderers, with setters that keep zoom within 1 to 5 and step the size through a fixed
 * table.
 */
package com.talvalia.vanillamap.client;

public final class VanillaMapClientState {
    private static boolean minimapEnabled = true;
    private static boolean circular = true;
    private static int zoom = 2;
    private static int minimapSizeIndex = 1;
    private static final int[] MINIMAP_SIZES = {96, 128, 166};

    private VanillaMapClientState() {
    }

    public static boolean isMinimapEnabled() { return minimapEnabled; }
    public static void setMinimapEnabled(boolean value) { minimapEnabled = value; }
    public static boolean isCircular() { return circular; }
    public static void setCircular(boolean value) { circular = value; }
    public static int getZoom() { return zoom; }
    /**
     * Clamps rather than rejects: 7 becomes 5, and 0 becomes 1.
     */
    public static void setZoom(int value) { zoom = Math.max(1, Math.min(5, value)); }
    public static int getMinimapSize() { return MINIMAP_SIZES[minimapSizeIndex]; }
    public static int getMinimapSizeIndex() { return minimapSizeIndex; }
    /**
     * Wraps around the three sizes: index 2 goes back to 0, so 166 becomes 96.
     */
    public static void cycleMinimapSize() { minimapSizeIndex = (minimapSizeIndex + 1) % MINIMAP_SIZES.length; }
}
