/*
 * Mod entry class; its constructor records the loaded instance statically.
 */
package mod.swift.snowysniffer;

import net.neoforged.fml.common.Mod;

@Mod(CommonMod.MOD_ID)
public final class NeoForgeMod
{
    public static NeoForgeMod instance;

    public NeoForgeMod()
    {
        instance = this;
    }
}
