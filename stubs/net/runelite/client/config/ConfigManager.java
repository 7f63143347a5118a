// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }

    // Each config item answers the value set for its key, else the interface's default.
    @SuppressWarnings("unchecked")
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
        });
    }
}
