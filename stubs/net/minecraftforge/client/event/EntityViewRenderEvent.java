package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the loader's view render events; FieldOfView is posted each frame.
 */
public class EntityViewRenderEvent extends Event
{
    public static class FieldOfView extends EntityViewRenderEvent
    {
        private double fov;

        /**
         * Forge's event also takes the renderer, the camera and the partial ticks; only the field
         * of view is kept here.
         */
        public FieldOfView(double fov)
        {
            this.fov = fov;
        }

        public double getFOV()
        {
            return fov;
        }

        public void setFOV(double fov)
        {
            this.fov = fov;
        }
    }
}
