// Stand-in for Minecraft's client world: flat, stone below y = 0 and air from y = 0 up.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    public BlockState m_8055_(BlockPos pos) {
        return pos.m_123342_() < 0 ? BlockState.STONE : BlockState.AIR;
    }
}
