package net.minecraftforge.eventbus.api;

/**
 * Stand-in for the loader's event base: it keeps the cancel flag.
 */
public class Event
{
    private boolean canceled;

    public boolean isCanceled()
    {
        return canceled;
    }

    /**
     * Any event can be cancelled here, whereas Forge throws UnsupportedOperationException for
     * events that are not marked cancelable.
     */
    public void setCanceled(boolean canceled)
    {
        this.canceled = canceled;
    }
}
