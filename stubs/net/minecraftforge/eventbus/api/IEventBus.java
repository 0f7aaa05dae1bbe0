package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the loader's event bus: post calls each handler whose event type accepts the event.
 */
public class IEventBus
{
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class))
            {
                Class<?> type = method.getParameterTypes()[0];
                handlers.add(event ->
                {
                    try
                    {
                        if (type.isInstance(event))
                        {
                            method.invoke(target, event);
                        }
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener)
    {
        // A lambda's event type is unknown at run time: a failed cast means another type.
        handlers.add(event ->
        {
            try
            {
                listener.accept((T) event);
            }
            catch (ClassCastException e)
            {
            }
        });
    }

    public boolean post(Event event)
    {
        // Unlike in Forge, handlers run in registration order without priorities, and they still
        // run after the event is cancelled.
        handlers.forEach(handler -> handler.accept(event));
        return event.isCanceled();
    }
}
