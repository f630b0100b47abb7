// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public record Category(Identifier id) { }

    private static final Map<Integer, KeyMapping> MAP = new HashMap<>();
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { MAP.put(key, this); }
    /**
     * An unbound key code throws here; Minecraft's click ignores it.
     */
    public static void click(int key) { MAP.get(key).clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
