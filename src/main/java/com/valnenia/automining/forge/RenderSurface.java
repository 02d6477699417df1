/*
 * Draws mining-target previews on the client. When a block highlight fires, each position in a
 * grid around the hit point is filtered by the configured shape and outlined red or green,
 * depending on whether it lies within the player's block reach. The grid is aligned to the hit
 * face and sized by the mining range. When an entity highlight fires, the entity's box, its part
 * boxes, an eye-height slab and a view line are drawn instead. Both handlers return early when
 * target rendering is off or simple mode is on, and they wrap all drawing in a pose stack push and
 * pop.
 */
package com.valnenia.automining.forge;

import com.valnenia.automining.AutoMining;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Registered on the Forge event bus, so the static handlers below are called from rendering
 * events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RenderSurface {
    /**
     * Expects the caller to have pushed the pose stack, because it translates the stack and leaves
     * that translation in place.
     */
    private static void renderHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity, Vec3 cameraPos) {
        Minecraft mc = Minecraft.m_91087_();

        // Blends two positions by the frame's partial tick, so the box follows the entity smoothly
        // between ticks.
        double posx = Mth.m_14139_(mc.getPartialTick(), entity.f_19790_, entity.m_20185_());
        double posy = Mth.m_14139_(mc.getPartialTick(), entity.f_19791_, entity.m_20186_());
        double posz = Mth.m_14139_(mc.getPartialTick(), entity.f_19792_, entity.m_20189_());

        // Offsets from the camera, because the drawing is placed in camera-relative space.
        double x = posx - cameraPos.f_82479_;
        double y = posy - cameraPos.f_82480_;
        double z = posz - cameraPos.f_82481_;

        poseStack.m_85837_(x, y, z);
        // Shifting the box by the negated entity coordinates makes it local to the entity,
        // matching the translation applied just above.
        AABB aabb = entity.m_20191_().m_82386_(-entity.m_20185_(), -entity.m_20186_(), -entity.m_20189_());

        //entityBox
        LevelRenderer.m_109646_(poseStack, buffer, aabb, 1.0F, 1.0F, 1.0F, 1.0F);

        // Each part's box is drawn in yellow-green, next to the white main box.
        if (entity.isMultipartEntity()) {
            double offsetX = -Mth.m_14139_(0.0, entity.f_19790_, entity.m_20185_());
            double offsetY = -Mth.m_14139_(0.0, entity.f_19791_, entity.m_20186_());
            double offsetZ = -Mth.m_14139_(0.0, entity.f_19792_, entity.m_20189_());

            for (PartEntity<?> part : entity.getParts()) {
                // Each part gets its own push and pop, so one part's translation does not add onto
                // the next part's.
                poseStack.m_85836_();
                assert part != null;
                double partX = offsetX + Mth.m_14139_(0.0, part.f_19790_, part.m_20185_());
                double partY = offsetY + Mth.m_14139_(0.0, part.f_19791_, part.m_20186_());
                double partZ = offsetZ + Mth.m_14139_(0.0, part.f_19792_, part.m_20189_());


                poseStack.m_85837_(partX, partY, partZ);
                LevelRenderer.m_109646_(poseStack, buffer, part.m_20191_().m_82386_(
                        -part.m_20185_(), -part.m_20186_(), -part.m_20189_()), 0.25F, 1.0F, 0.0F, 1.0F);
                poseStack.m_85849_();
            }
        }
        // For living entities, draws a red slab across the box at eye height. It is 0.02 thick,
        // extending 0.01 above and 0.01 below.
        if (entity instanceof LivingEntity) {
            float offset = 0.01F;
            LevelRenderer.m_109608_(poseStack, buffer, aabb.f_82288_, entity.m_20192_() - offset, aabb.f_82290_, aabb.f_82291_,
                    entity.m_20192_() + offset, aabb.f_82293_, 1.0F, 0.0F, 0.0F, 1.0F);
        }
        // The view vector is used both as the end-point offset and as the normal of both vertices.
        Vec3 view = entity.m_20252_(0.0F);
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        Matrix3f matrix3f = poseStack.m_85850_().m_252943_();
        // These two vertices make one line starting at eye height and running twice the length of
        // the view vector.
        buffer.m_252986_(matrix4f, 0.0F, entity.m_20192_(), 0.0F).m_6122_(0, 0, 255, 255).m_252939_(matrix3f, (float) view.f_82479_, (float) view.f_82480_, (float) view.f_82481_).m_5752_();
        buffer.m_252986_(matrix4f, (float) (view.f_82479_ * 2.0D), (float) (entity.m_20192_() + view.f_82480_ * 2.0D), (float) (view.f_82481_ * 2.0D)).m_6122_(0, 0, 255, 255).m_252939_(matrix3f, (float) view.f_82479_, (float) view.f_82480_, (float) view.f_82481_).m_5752_();
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onEvent(RenderHighlightEvent.Block event) {
        // Both settings are checked on every highlight, so toggling them takes effect on the next
        // frame.
        if (!AutoMining.options.isRenderTarget()) return;
        if (AutoMining.options.isSimple_mode()) return;
        BlockHitResult target = event.getTarget();
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (mc.f_91073_ == null) return;
        if (player == null) return;

        // Reads the hit block from the client level, which is why a null level ends the handler
        // first.
        BlockState targetState = mc.f_91073_.m_8055_(target.m_82425_());
        if (targetState.m_60795_()) return;

        Entity entity = event.getCamera().m_90592_();
        PoseStack stack = event.getPoseStack();
        BlockPos pos = target.m_82425_();
        Vec3 loc = target.m_82450_();
        MultiBufferSource source = event.getMultiBufferSource();
        VertexConsumer buffer = source.m_6299_(RenderType.m_110504_());

        // The pushed stack is popped at the end of the handler, after both outline passes.
        stack.m_85836_();
        Vec3 vec3 = event.getCamera().m_90583_();
        double camX = vec3.m_7096_();
        double camY = vec3.m_7098_();
        double camZ = vec3.m_7094_();


        Direction dir = target.m_82434_();

        // the range only spans the two axes lying in the hit face
        Vec3i axis = dir.m_122436_();
        axis = new Vec3i(Math.abs(axis.m_123341_()), Math.abs(axis.m_123342_()), Math.abs(axis.m_123343_()));
        Vec3i multVector = new Vec3i(1, 1, 1).m_121996_(axis);
        // The range is rounded for the loop bounds, so 2.4 becomes 2. The Circle shape still
        // compares against the unrounded value.
        int range = (int) Math.round(AutoMining.options.getMiningRange());
        int xRange = range * multVector.m_123341_();
        int yRange = range * multVector.m_123342_();
        int zRange = range * multVector.m_123343_();

        double reach = player.getBlockReach();

        // Red pass: outlines positions whose hit-point offset is farther than reach from the
        // player. The test compares squared distance with reach squared, so no square root is
        // needed.
        for (int x = -xRange; x <= xRange; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -zRange; z <= zRange; z++) {
                    Vec3 clonePos = new Vec3(loc.f_82479_ + x, loc.f_82480_ + y, loc.f_82481_ + z);
                    if (!invalidBlocks(x, y, z) && player.m_20299_(1).m_82557_(clonePos) > (reach * reach))
                        renderBlockOutline(mc, entity, stack, new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z),
                                buffer, camX, camY, camZ, Color.RED);
                }
            }
        }

        // Green pass: repeats the loops for positions at or within reach. Because it runs second,
        // green lines are drawn after the red ones.
        for (int x = -xRange; x <= xRange; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -zRange; z <= zRange; z++) {
                    Vec3 clonePos = new Vec3(loc.f_82479_ + x, loc.f_82480_ + y, loc.f_82481_ + z);
                    if (!invalidBlocks(x, y, z) && player.m_20299_(1).m_82557_(clonePos) <= reach * reach)
                        renderBlockOutline(mc, entity, stack, new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z),
                                buffer, camX, camY, camZ, Color.GREEN);
                }
            }
        }
        stack.m_85849_();
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onEvent(RenderHighlightEvent.Entity event) {
        if (!AutoMining.options.isRenderTarget()) return;
        if (AutoMining.options.isSimple_mode()) return;
        EntityHitResult target = event.getTarget();
        PoseStack stack = event.getPoseStack();
        MultiBufferSource source = event.getMultiBufferSource();
        // Renders the hit entity itself, not the camera entity.
        Entity targetEntity = target.m_82443_();
        VertexConsumer buffer = source.m_6299_(RenderType.m_110504_());
        // The push and pop contain the translation that renderHitbox leaves on the stack.
        stack.m_85836_();
        Vec3 vec3 = event.getCamera().m_90583_();
        renderHitbox(stack, buffer, targetEntity, vec3);
        stack.m_85849_();

    }

    /**
     * Returns true for positions to skip, so callers negate the result. Any shape not listed also
     * falls through to true.
     */
    private static boolean invalidBlocks(int x, int y, int z) {
        switch (AutoMining.options.getShape()) {
            case Square:
                return false;
            // Keeps positions on any of the three axis lines through the hit block. Since the
            // face's normal axis is always 0 here, this forms a plus sign in the face plane.
            case Cross:
                if (x == 0 && y == 0) return false;
                if (x == 0 && z == 0) return false;
                if (y == 0 && z == 0) return false;
                break;
            // On an UP or DOWN face y is always 0, so Hline keeps the whole square.
            case Hline:
                if (y == 0) return false;
                break;
            // On an UP or DOWN face x and z must both be 0, so Vline keeps only the hit block.
            case Vline:
                if (x == 0 && z == 0) return false;
                break;
            // Keeps positions strictly inside a sphere. Example with range 2: (1,1,0) gives 2 < 4
            // and is kept, while (2,0,0) gives 4 < 4 and is skipped.
            case Circle:
                if (((x * x + y * y + z * z) < (AutoMining.options.getMiningRange() * AutoMining.options.getMiningRange())))
                    return false;
                break;
        }
        return true;
    }

    /**
     * Outlines the block's shape at pos as obtained for the given entity, so it is drawn as edges
     * rather than a plain cube.
     */
    private static void renderBlockOutline(Minecraft mc, Entity entity, PoseStack stack, BlockPos pos, VertexConsumer buffer, double camX, double camY, double camZ, Color color) {
        double x = pos.m_123341_() - camX;
        double y = pos.m_123342_() - camY;
        double z = pos.m_123343_() - camZ;
        PoseStack.Pose pose = stack.m_85850_();
        if (mc.f_91073_ == null) return;
        BlockState targetState = mc.f_91073_.m_8055_(pos);
        // The shape is looked up per position, so air or partial blocks produce their own edges or
        // none.
        VoxelShape shape = targetState.m_60651_(mc.f_91073_, pos, CollisionContext.m_82750_(entity));
        // Each edge becomes two vertices. The normal is the edge's direction scaled to unit
        // length, and it is shared by both ends.
        shape.m_83224_((minX, minY, minZ, maxX, maxY, maxZ) -> {
            float dx = (float) (maxX - minX);
            float dy = (float) (maxY - minY);
            float dz = (float) (maxZ - minZ);
            float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
            dx /= length;
            dy /= length;
            dz /= length;
            // The Color's 0 to 255 components are passed unchanged as vertex colour.
            buffer.m_252986_(pose.m_252922_(), (float) (minX + x), (float) (minY + y), (float) (minZ + z)).m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).m_252939_(pose.m_252943_(), dx, dy, dz).m_5752_();
            buffer.m_252986_(pose.m_252922_(), (float) (maxX + x), (float) (maxY + y), (float) (maxZ + z)).m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).m_252939_(pose.m_252943_(), dx, dy, dz).m_5752_();
        });


    }
}
