// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Singleton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class EventBus {
    private static final Logger log = LoggerFactory.getLogger(EventBus.class);

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    // The @Subscribe methods of the object's class and its superclasses.
    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    // A subscriber's exception is logged, and the event goes on to the others.
    public void post(Object event) {
        Map<Object, List<Method>> current;
        synchronized (this) {
            current = new LinkedHashMap<>(subscribers);
        }
        current.forEach((subscriber, methods) -> {
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        log.warn("Uncaught exception in event subscriber", e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }
}
