// Stand-in for the Minecraft client: its world and player, null until set.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Player f_91074_;

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Fixed at 1; Minecraft's varies between frames.
     */
    public float getPartialTick() { return 1.0F; }
}
