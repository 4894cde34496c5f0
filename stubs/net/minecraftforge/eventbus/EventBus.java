// Stand-in for Forge's event bus. A registered class's static @SubscribeEvent methods receive each
// posted event that their parameter accepts.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

    private final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> target) {
        for (Method method : target.getDeclaredMethods()) {
            // Methods failing these checks are skipped silently here, whereas Forge rejects
            // non-static subscribers on class registration.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1) {
                listeners.add(method);
            }
        }
    }

    public void post(Object event) {
        for (Method method : listeners) {
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
