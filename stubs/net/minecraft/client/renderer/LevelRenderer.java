// Stand-in for Minecraft's LevelRenderer: draws the 12 edges of a box.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LevelRenderer {
    public static void m_109646_(PoseStack stack, VertexConsumer buffer, AABB box, float red, float green, float blue, float alpha) {
        m_109608_(stack, buffer, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, red, green, blue, alpha);
    }

    public static void m_109608_(PoseStack stack, VertexConsumer buffer, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        new VoxelShape(new AABB(minX, minY, minZ, maxX, maxY, maxZ)).m_83224_((x1, y1, z1, x2, y2, z2) -> {
            for (double[] end : new double[][]{{x1, y1, z1}, {x2, y2, z2}}) {
                // Unlike Minecraft, which also writes a normal for each vertex, this writes only
                // position and colour, scaled to 0..255.
                buffer.m_252986_(stack.m_85850_().m_252922_(), (float) end[0], (float) end[1], (float) end[2])
                        .m_6122_((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255)).m_5752_();
            }
        });
    }
}
