package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the loader's input events; MouseScrollEvent is posted on each scroll.
 */
public class InputEvent extends Event
{
    public static class MouseScrollEvent extends InputEvent
    {
        private final double scrollDelta;

        /**
         * Forge's scroll event also carries the mouse buttons and the mouse position; only the
         * delta is kept here.
         */
        public MouseScrollEvent(double scrollDelta)
        {
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta()
        {
            return scrollDelta;
        }
    }
}
