/*
 * Drives the highlight handlers that AutoMining registers by posting block and entity highlight
 * events on the bus, then checks the lines recorded in the buffer. Before each test, options
 * return to their defaults and the shared Minecraft singleton gets a world that is stone below y =
 * 0 and a player at (0.5, 0, 0.5). Block helpers reduce each 24-vertex box to a rounded block
 * position with a red flag. Entity helpers format every vertex with its colour. Both add the fixed
 * camera position back to get world coordinates.
 */
package com.valnenia.automining.forge;

import static com.valnenia.automining.Options.Shape.*;
import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.UP;
import static org.junit.Assert.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.valnenia.automining.AutoMining;
import com.valnenia.automining.Options;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RenderSurfaceTest {
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final Vec3 camera = new Vec3(0.25, 1.5, 0.75);
    /**
     * JUnit makes a new instance per test, so each test starts with an empty buffer; outline and
     * hitbox append to it, and only blocks clears it.
     */
    private final VertexConsumer buffer = new VertexConsumer();

    @BeforeClass
    public static void start() {
        // Registers once per class, because the bus in MinecraftForge keeps duplicate
        // registrations and would draw every vertex twice.
        new AutoMining();
    }

    @Before
    public void reset() {
        AutoMining.options = new Options();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new Player(0.5, 0, 0.5);
    }

    private List<String> outline(Direction face, int x, int y, int z) {
        Vec3i n = face.m_122436_();
        // Centre of the hit face is the block centre plus half the normal, e.g. UP at (0, -1, 2)
        // gives (0.5, 0, 2.5).
        Vec3 hit = new Vec3(x + 0.5 + n.m_123341_() / 2.0, y + 0.5 + n.m_123342_() / 2.0, z + 0.5 + n.m_123343_() / 2.0);
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new Camera(mc.f_91074_, camera), new PoseStack(),
                type -> buffer, new BlockHitResult(hit, face, new BlockPos(x, y, z))));
        List<String> blocks = new ArrayList<>();
        // Each box is 24 vertices, 12 edges of two ends each; its first vertex is the minimum
        // corner, rounded to the block position, and a zero green channel means red.
        for (int i = 0; i < buffer.vertices.size(); i += 24) {
            float[] v = buffer.vertices.get(i);
            blocks.add(Math.round(v[0] + camera.f_82479_) + " " + Math.round(v[1] + camera.f_82480_) + " "
                    + Math.round(v[2] + camera.f_82481_) + (v[4] > 0 ? "" : " red"));
        }
        return blocks;
    }

    private List<String> blocks(Options.Shape shape, double range, Direction face) {
        AutoMining.options.setShape(shape);
        AutoMining.options.setMiningRange(range);
        buffer.vertices.clear();
        // Targets the top of y = -1 for UP and y = -2 otherwise, so a vertical line's neighbours
        // at y = -1 and -3 stay in stone.
        return outline(face, 0, face == UP ? -1 : -2, 0);
    }

    private List<String> hitbox(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Entity(new Camera(mc.f_91074_, camera), new PoseStack(),
                type -> buffer, new EntityHitResult(entity)));
        List<String> vertices = new ArrayList<>();
        for (float[] v : buffer.vertices) {
            vertices.add(String.format("%.2f %.2f %.2f %.0f %.0f %.0f", v[0] + camera.f_82479_, v[1] + camera.f_82480_,
                    v[2] + camera.f_82481_, v[3], v[4], v[5]));
        }
        return vertices;
    }

    @Test
    public void startOutlinesTheRangeRedBeyondReachThenGreen() {
        AutoMining.options.setMiningRange(2);
        List<String> expected = new ArrayList<>(List.of("-2 -1 4 red", "2 -1 4 red"));
        for (int x = -2; x <= 2; x++) {
            for (int z = 0; z <= 4; z++) {
                if (Math.abs(x) < 2 || z < 4) expected.add(x + " -1 " + z);
            }
        }
        // Range 2 gives the 5 by 5 square x -2..2, z 0..4 around (0, -1, 2); only its two far
        // corners at z = 4 are red, and they come first.
        assertEquals(expected, outline(UP, 0, -1, 2));
    }

    @Test
    public void hitboxHasBoxPartEyeBoxAndViewLine() {
        LivingEntity entity = new LivingEntity(2.5, 0, 2.5, 1, 2);
        entity.parts = new PartEntity<?>[]{new PartEntity<>(3.5, 1, 2.5, 1, 1)};
        List<String> drawn = hitbox(entity);
        // 74 = 24 for the box, 24 for the part, 24 for a red eye box starting just under eye
        // height 2 × 0.85 = 1.7, and 2 for a blue line two blocks along (0, 0, 1).
        assertEquals(74, drawn.size());
        assertEquals(List.of("2.00 0.00 2.00 255 255 255", "3.00 1.00 2.00 63 255 0", "2.00 1.69 2.00 255 0 0",
                "2.50 1.70 2.50 0 0 255", "2.50 1.70 4.50 0 0 255"),
                List.of(drawn.get(0), drawn.get(24), drawn.get(48), drawn.get(72), drawn.get(73)));
        buffer.vertices.clear();
        // A plain Entity gets only its box and view line, 24 + 2, and no eye box.
        assertEquals(26, hitbox(new Entity(2.5, 0, 2.5, 1, 2)).size());
    }

    @Test
    public void hitFacePicksThePlaneAndEachShapeItsOffsets() {
        assertEquals(List.of("0 -2 -1", "0 -2 0", "0 -2 1"), blocks(Hline, 1, EAST));
        assertEquals(List.of("0 -3 0", "0 -2 0", "0 -1 0"), blocks(Vline, 1, EAST));
        assertEquals(List.of(9, 9, 5, 5, 9, 1, 1), List.of(blocks(Square, 1, UP).size(), blocks(Square, 1, EAST).size(),
                blocks(Cross, 1, UP).size(), blocks(Cross, 1, EAST).size(),
                blocks(Hline, 1, UP).size(), blocks(Vline, 1, UP).size(), blocks(Circle, 1, UP).size()));
    }

    @Test
    public void circleIsStrictAndUnroundedWhileTheRangeIsRounded() {
        // Counts fit dx² + dz² < range²: 2 gives 9 because (2, 0) fails 4 < 4, and 2.4 adds 12
        // cells for 21; Square rounds 1.5 to 2 (25), 0.4 to 0 (1), and draws nothing for -1.
        assertEquals(List.of(9, 21, 25, 1, 0), List.of(blocks(Circle, 2, UP).size(), blocks(Circle, 2.4, UP).size(),
                blocks(Square, 1.5, UP).size(), blocks(Square, 0.4, UP).size(), blocks(Square, -1, UP).size()));
    }

    @Test
    public void drawsNothingWhenOffSimpleAirOrNoWorld() {
        AutoMining.options.setRenderTarget(false);
        outline(UP, 0, -1, 0);
        hitbox(mc.f_91074_);
        reset();
        AutoMining.options.setSimple_mode(true);
        outline(UP, 0, -1, 0);
        hitbox(mc.f_91074_);
        reset();
        // An air target draws nothing, even though the default square around it reaches stone at y
        // = -1.
        outline(EAST, 0, 0, 0);
        mc.f_91073_ = null;
        outline(UP, 0, -1, 0);
        assertEquals(List.of(), buffer.vertices);
    }
}
