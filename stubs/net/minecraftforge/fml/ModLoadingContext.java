// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private Supplier<?> extension;

    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { }
    /**
     * Keeps one extension for any class; Forge keys them by class.
     */
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { this.extension = extension; }
    public <T> T getCustomExtension(Class<T> point) { return point.cast(extension.get()); }
}
