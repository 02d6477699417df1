// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public LivingEntity(double x, double y, double z, float width, float height) { super(x, y, z, width, height); }
}
