// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class ForgeLayeredDraw {
    public static final Identifier PRE_SLEEP_STACK = new Identifier("minecraft", "pre_sleep");
    public static final Identifier HOTBAR_AND_DECOS = new Identifier("minecraft", "hotbar_and_decorations");
    private final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> layers = new ArrayList<>();

    /**
     * Ignores the ids and appends; Forge places the layer above the named one.
     */
    public void addAbove(Identifier stack, Identifier name, Identifier above, BiConsumer<GuiGraphicsExtractor, DeltaTracker> layer) { layers.add(layer); }
    public void render(GuiGraphicsExtractor g, DeltaTracker delta) { layers.forEach(layer -> layer.accept(g, delta)); }
}
