/*
 * Base of tasks that run inside a coroutine scope: a stack frame whose caller is the continuation
 * it was created for, and which is told when its result is dispatched.
 */
package app.core;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public abstract class ScopedTask<T> implements CoroutineStackFrame {
    public CoroutineContinuation<T> caller;

    public abstract void onDispatch(Object continuation);

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return caller instanceof CoroutineStackFrame ? (CoroutineStackFrame) caller : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
