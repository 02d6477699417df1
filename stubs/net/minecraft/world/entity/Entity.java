// Stand-in for Minecraft's Entity: a box of its width and height standing on its position, facing south.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class Entity {
    public final double f_19790_, f_19791_, f_19792_;
    public PartEntity<?>[] parts = {};
    private final AABB box;

    public Entity(double x, double y, double z, float width, float height) {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        box = new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public double m_20185_() { return f_19790_; }

    public double m_20186_() { return f_19791_; }

    public double m_20189_() { return f_19792_; }

    public AABB m_20191_() { return box; }

    public float m_20192_() { return (float) (box.f_82292_ - box.f_82289_) * 0.85F; }

    /**
     * Always faces south, whatever partialTick is, unlike Minecraft, where the view vector follows
     * the entity's pitch and yaw.
     */
    public Vec3 m_20252_(float partialTick) { return new Vec3(0, 0, 1); }

    public Vec3 m_20299_(float partialTick) { return new Vec3(f_19790_, f_19791_ + m_20192_(), f_19792_); }

    public boolean isMultipartEntity() { return parts.length > 0; }

    public PartEntity<?>[] getParts() { return parts; }
}
