/*
 * Groups scratch state for method scanning: each entry carries a method list, two maps and a
 * reusable key builder, and a static array of four entries sits beside a static concurrent map.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BridgeMethodCache {
    public static final MethodCacheEntry[] entryPool = new MethodCacheEntry[4];
    public static final ConcurrentHashMap cacheMap = new ConcurrentHashMap();

    public static final class MethodCacheEntry {
        public Class<?> targetClass;
        public boolean bridgeFlag;
        public final ArrayList methodList = new ArrayList();
        public final HashMap nameMap = new HashMap();
        public final HashMap declaringClasses = new HashMap();
        public final StringBuilder keyBuilder = new StringBuilder(128);

        /**
         * Keeps the most derived declaring class per key of method name, '>' and target class
         * name. Example: Object is stored and String arrives; Object.isAssignableFrom(String) is
         * true, so String stays and true is returned. In the reverse order String is put back and
         * false is returned.
         */
        public final boolean recordDeclaringClass(Method bridgeMethod, Class<?> targetClass) {
            StringBuilder keyBuilder = this.keyBuilder;
            // The builder is shared by the entry, so it is cleared before each key is built.
            keyBuilder.setLength(0);
            String key = keyBuilder.append(bridgeMethod.getName()).append('>').append(targetClass.getName()).toString();
            Class<?> declaringClass = bridgeMethod.getDeclaringClass();
            Class<?> previousClass = (Class) this.declaringClasses.put(key, declaringClass);
            if (previousClass != null && !previousClass.isAssignableFrom(declaringClass)) {
                this.declaringClasses.put(key, previousClass);
                return false;
            }
            return true;
        }
    }
}
