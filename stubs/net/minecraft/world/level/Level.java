// Stand-in for Minecraft: all plains.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MapColor;

public class Level {
    private final Identifier dimension;
    private final Map<BlockPos, MapColor> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> heights = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(Identifier dimension) { this.dimension = dimension; }

    public Identifier dimension() { return dimension; }
    /**
     * Always plains; Minecraft looks up the biome at pos.
     */
    public Identifier getBiome(BlockPos pos) { return new Identifier("minecraft", "plains"); }
    public MapColor getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, MapColor.NONE); }
    public int getHeight(Heightmap.Types type, int x, int z) { return heights.getOrDefault(List.of(x, z), -64); }
    public void addEntity(Entity entity) { entities.add(entity); }
    public Iterable<Entity> entitiesForRendering() { return entities; }

    public void setBlockAndUpdate(BlockPos pos, MapColor state) {
        blocks.put(pos, state);
        heights.merge(List.of(pos.x(), pos.z()), pos.y() + 1, Math::max);
    }
}
