// Stand-in for Minecraft's VoxelShape: a set of boxes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB... boxes) {
    public void m_83224_(DoubleLineConsumer consumer) {
        for (AABB box : boxes) {
            double[] x = {box.f_82288_, box.f_82291_}, y = {box.f_82289_, box.f_82292_}, z = {box.f_82290_, box.f_82293_};
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    consumer.consume(x[0], y[i], z[j], x[1], y[i], z[j]);
                    consumer.consume(x[i], y[0], z[j], x[i], y[1], z[j]);
                    consumer.consume(x[i], y[j], z[0], x[i], y[j], z[1]);
                }
            }
        }
    }

    public interface DoubleLineConsumer {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
