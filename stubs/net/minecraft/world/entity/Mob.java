// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Concrete and extends Entity directly, unlike Minecraft's abstract Mob.
 */
public class Mob extends Entity {
    public Mob(Level level, double x, double y, double z) { super(level, x, y, z); }
}
