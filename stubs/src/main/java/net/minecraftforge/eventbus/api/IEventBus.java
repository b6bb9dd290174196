// Stand-in for Forge's event bus (a class here): dispatches to @SubscribeEvent methods by event type, HIGHEST priority first.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;

public class IEventBus {
    private record Listener(Object target, Method method, EventPriority priority) { }

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        // Also picks up public static methods, whereas Forge registers only instance methods for
        // an object.
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null) listeners.add(new Listener(target, method, subscribe.priority()));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public void post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method.invoke(listener.target, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
