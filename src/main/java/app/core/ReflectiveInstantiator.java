/*
 * Creates instances by invoking a stored reflective method on a stored receiver, passing the
 * requested class; it is Gson's UnsafeAllocator. Types for which getNonInstantiableReason returns a
 * reason (interfaces, abstract classes) are rejected with an AssertionError.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends com.google.gson.internal.UnsafeAllocator {
    public final Method method;
    public final Object receiver;

    public ReflectiveInstantiator(Object obj, Method method) {
        this.method = method;
        this.receiver = obj;
    }

    @Override
    public final <T> T newInstance(Class<T> cls) throws Exception {
        String reason = getNonInstantiableReason(cls);
        if (reason == null) {
            // Exceptions thrown by Method.invoke propagate to the caller.
            return (T) this.method.invoke(this.receiver, cls);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
    }

    // Gson's rule: interfaces and abstract classes can't be allocated; null for any other class.
    private static String getNonInstantiableReason(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (java.lang.reflect.Modifier.isInterface(modifiers)) {
            return "Interface can't be instantiated! Interface name: " + cls.getName();
        }
        if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
            return "Abstract class can't be instantiated! Class name: " + cls.getName();
        }
        return null;
    }
}
