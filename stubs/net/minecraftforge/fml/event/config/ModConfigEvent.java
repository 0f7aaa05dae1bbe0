package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the loader's config events; Loading is posted once a config is read.
 */
public class ModConfigEvent extends Event
{
    /**
     * Forge's Loading event carries the loaded ModConfig, while this one carries nothing.
     */
    public static class Loading extends ModConfigEvent
    {
    }
}
