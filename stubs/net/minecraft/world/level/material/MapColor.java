// Stand-in for Minecraft; a block state is known here by its MapColor.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public final int col;

    public MapColor(int col) { this.col = col; }
    public MapColor getMapColor(Level level, BlockPos pos) { return this; }
}
