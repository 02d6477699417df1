// Stand-in for Minecraft's BlockState: air, with no box, and stone, the unit box.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public enum BlockState {
    AIR, STONE;

    public boolean m_60795_() { return this == AIR; }

    public VoxelShape m_60651_(ClientLevel level, BlockPos pos, CollisionContext context) {
        return this == AIR ? new VoxelShape() : new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    }
}
