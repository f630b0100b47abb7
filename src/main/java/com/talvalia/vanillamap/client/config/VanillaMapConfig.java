/*
 * Declares the client TOML config in three tables (ui, entities and performance) and builds SPEC
 * in a static block after every value is defined, so SPEC and the public handles are ready when
 * VanillaMap registers it.
 */
package com.talvalia.vanillamap.client.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class VanillaMapConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue enabled;
    public static final ForgeConfigSpec.BooleanValue circular;
    public static final ForgeConfigSpec.IntValue zoom;
    public static final ForgeConfigSpec.BooleanValue showMobs;
    public static final ForgeConfigSpec.BooleanValue showPlayers;
    public static final ForgeConfigSpec.BooleanValue showBiome;
    public static final ForgeConfigSpec.BooleanValue showCoords;
    public static final ForgeConfigSpec.IntValue tileCacheLimit;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.push("ui");
        enabled = b.define("enabled", true);
        circular = b.define("circular", true);
        // Uses the same 1 to 5 range that VanillaMapClientState.setZoom clamps to, so a loaded
        // value passes through unchanged.
        zoom = b.defineInRange("zoom", 2, 1, 5);
        showBiome = b.define("showBiome", true);
        showCoords = b.define("showCoords", true);
        b.pop();
        b.push("entities");
        showMobs = b.define("showMobs", false);
        showPlayers = b.define("showPlayers", true);
        b.pop();
        b.push("performance");
        // Bounds of 64 to 1024 with a default of 256, matching MapTileCache's initial size and the
        // floor in its setMaxTiles.
        tileCacheLimit = b.defineInRange("tileCacheLimit", 256, 64, 1024);
        b.pop();
        SPEC = b.build();
    }

    private VanillaMapConfig() {
    }
}
