// Stand-in for the game: loads the mod, posts a block and an entity highlight, prints each line drawn.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.valnenia.automining.AutoMining;
import com.valnenia.automining.Options;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

public class Main {
    public static void main(String[] args) {
        new AutoMining();
        // Unlike the game's entry point, this reads a shape name and a mining range from its first
        // two arguments, and valueOf throws on an unknown shape.
        AutoMining.options.setShape(Options.Shape.valueOf(args[0]));
        AutoMining.options.setMiningRange(Double.parseDouble(args[1]));
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new Player(0.5, 0, 0.5);
        Camera camera = new Camera(mc.f_91074_, mc.f_91074_.m_20299_(1));
        VertexConsumer buffer = new VertexConsumer();
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(camera, new PoseStack(), type -> buffer,
                new BlockHitResult(new Vec3(0.5, 0, 2.5), Direction.UP, new BlockPos(0, -1, 2))));
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Entity(camera, new PoseStack(), type -> buffer,
                new EntityHitResult(new LivingEntity(2.5, 0, 2.5, 0.6F, 1.8F))));
        for (int i = 0; i < buffer.vertices.size(); i += 2) {
            float[] a = buffer.vertices.get(i), b = buffer.vertices.get(i + 1);
            System.out.printf("rgba(%.0f, %.0f, %.0f, %.0f) (%.2f, %.2f, %.2f) -> (%.2f, %.2f, %.2f)%n",
                    a[3], a[4], a[5], a[6], a[0], a[1], a[2], b[0], b[1], b[2]);
        }
    }
}
