/*
 * Creates instances by invoking a stored reflective method on a stored receiver, passing the
 * requested class. Types for which BaseMessage.getNonInstantiableReason returns a reason are
 * rejected with an AssertionError.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends BaseMessage {
    public final Method method;
    public final Object receiver;

    public ReflectiveInstantiator(Object obj, Method method) {
        super(1);
        this.method = method;
        this.receiver = obj;
    }

    @Override
    public final <T> T newInstance(Class<T> cls) throws Exception {
        String reason = BaseMessage.getNonInstantiableReason(cls);
        if (reason == null) {
            // Exceptions thrown by Method.invoke propagate to the caller.
            return (T) this.method.invoke(this.receiver, cls);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
    }
}
