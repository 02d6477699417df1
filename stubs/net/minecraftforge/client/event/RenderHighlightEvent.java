// Stand-in for Forge's RenderHighlightEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class RenderHighlightEvent {
    /**
     * Unlike Forge's events, these cannot be canceled.
     */
    public record Block(Camera getCamera, PoseStack getPoseStack, MultiBufferSource getMultiBufferSource, BlockHitResult getTarget) {
    }

    public record Entity(Camera getCamera, PoseStack getPoseStack, MultiBufferSource getMultiBufferSource, EntityHitResult getTarget) {
    }
}
