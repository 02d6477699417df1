// Stand-in for Minecraft's Player, with Forge's block reach.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    /**
     * Eye height comes out 1.53 here; Minecraft's player uses 1.62.
     */
    public Player(double x, double y, double z) { super(x, y, z, 0.6F, 1.8F); }

    public double getBlockReach() { return 4.5; }
}
