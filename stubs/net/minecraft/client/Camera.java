// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Camera(Entity m_90592_, Vec3 m_90583_) {
}
