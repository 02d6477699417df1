// Stand-in for Blaze3D's VertexConsumer, the renderer's side: keeps each vertex as {x, y, z, r, g, b, a}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private Vector3f position;
    private float[] vertex;

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        position = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        vertex = new float[]{position.x, position.y, position.z, red, green, blue, alpha};
        return this;
    }

    /**
     * Drops the normal; Minecraft's buffers store it.
     */
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }

    public void m_5752_() { vertices.add(vertex); }
}
