/*
 * Entry point built by the mod loader: it registers the client config spec under the file
 * vanillamap-client.toml, supplies the settings screen as the config screen factory, and then
 * calls VanillaMapClient.init to attach the event listeners.
 */
package com.talvalia.vanillamap;

import com.talvalia.vanillamap.client.VanillaMapClient;
import com.talvalia.vanillamap.client.config.VanillaMapConfig;
import com.talvalia.vanillamap.client.gui.VanillaMapSettingsScreen;

import net.minecraftforge.client.ConfigScreenHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(VanillaMap.MOD_ID)
public final class VanillaMap {
    public static final String MOD_ID = "vanillamap";

    public VanillaMap() {
        // A CLIENT config is kept only on the client and is not sent by a server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, VanillaMapConfig.SPEC, "vanillamap-client.toml");
        // The Mods list's Config button opens the settings screen.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new VanillaMapSettingsScreen()));
        VanillaMapClient.init();
    }
}
