/*
 * Mod entry point that keeps one global Options instance and registers RenderSurface's static
 * handlers on Forge's event bus.
 */
package com.valnenia.automining;

import com.valnenia.automining.forge.RenderSurface;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("automining")
public class AutoMining {
    public static Options options = new Options();

    public AutoMining() {
        MinecraftForge.EVENT_BUS.register(RenderSurface.class);
    }
}
