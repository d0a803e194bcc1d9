/*
 * Installs and restores the thread-context elements of a coroutine context around a resumption.
 * updateThreadContext installs: with a ThreadContextElement as countOrElement it updates that one,
 * otherwise every ThreadContextElement of the context; it answers NO_THREAD_ELEMENTS when there
 * was none, else the old states for restoring. restoreThreadContext(context, old) restores them in
 * reverse order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextKt {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    private ThreadContextKt() {
    }

    @SuppressWarnings("unchecked")
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        List<ThreadContextElement<Object>> elements = new ArrayList<>();
        if (countOrElement instanceof ThreadContextElement) {
            elements.add((ThreadContextElement<Object>) countOrElement);
        } else {
            context.fold(elements, (list, element) -> {
                if (element instanceof ThreadContextElement) {
                    list.add((ThreadContextElement<Object>) element);
                }
                return list;
            });
        }
        if (elements.isEmpty()) {
            return NO_THREAD_ELEMENTS;
        }
        List<Object[]> old = new ArrayList<>();
        for (ThreadContextElement<Object> element : elements) {
            old.add(new Object[]{element, element.updateThreadContext(context)});
        }
        return old;
    }

    @SuppressWarnings("unchecked")
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS || !(oldState instanceof List)) {
            return;
        }
        List<Object[]> old = (List<Object[]>) oldState;
        for (int i = old.size() - 1; i >= 0; i--) {
            ((ThreadContextElement<Object>) old.get(i)[0]).restoreThreadContext(context, old.get(i)[1]);
        }
    }
}
