/*
 * This annotation lacks Forge's runtime retention, so it is not visible through reflection.
 */
package net.minecraftforge.fml.common;

/**
 * Stand-in for the loader's mark of a mod class; the value is the mod id.
 */
public @interface Mod
{
    String value();
}
