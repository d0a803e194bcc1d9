/*
 * Holds a shared lock object, a cached Method and an initialized flag.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectionCache {

    public static final Object lock = new Object();
    public static Method method;
    public static boolean initialized;
}
