// Stand-in for Forge's PartEntity, one part of a multipart entity.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public class PartEntity<T extends Entity> extends Entity {
    public PartEntity(double x, double y, double z, float width, float height) { super(x, y, z, width, height); }
}
