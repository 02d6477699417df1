// Stand-in for Blaze3D's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void m_85836_() { poses.push(new Pose(new Matrix4f(m_85850_().m_252922_()), new Matrix3f(m_85850_().m_252943_()))); }

    public void m_85849_() { poses.pop(); }

    public void m_85837_(double x, double y, double z) { m_85850_().m_252922_().translate((float) x, (float) y, (float) z); }

    public Pose m_85850_() { return poses.peek(); }

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }
}
