package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

// Stand-in for Forge's FMLEnvironment: the side, which the host sets.
public class FMLEnvironment {

    /**
     * Mutable here; final in Forge.
     */
    public static Dist dist = Dist.CLIENT;
}
