/*
 * Abstract sink that pushes either single values or every element of an iterator into a
 * continuation-based flow.
 */
package app.core;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class FlowEmitter<T> {
    public abstract void emit(Object value, Continuation continuation);

    public abstract Object emitAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);
}
