/*
 * Installs and restores the thread-context elements of a coroutine context around a resumption.
 * b installs: with a ThreadContextElement as countOrElement it updates that one, otherwise every
 * ThreadContextElement of the context; it answers a (no elements) when there was none, else the
 * old states for restoring. a(context, old) restores them in reverse order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextKt {
    public static final Object a = new Object();

    private ThreadContextKt() {
    }

    @SuppressWarnings("unchecked")
    public static Object b(CoroutineContext context, Object countOrElement) {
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
            return a;
        }
        List<Object[]> old = new ArrayList<>();
        for (ThreadContextElement<Object> element : elements) {
            old.add(new Object[]{element, element.updateThreadContext(context)});
        }
        return old;
    }

    @SuppressWarnings("unchecked")
    public static void a(CoroutineContext context, Object oldState) {
        if (oldState == a || !(oldState instanceof List)) {
            return;
        }
        List<Object[]> old = (List<Object[]>) oldState;
        for (int i = old.size() - 1; i >= 0; i--) {
            ((ThreadContextElement<Object>) old.get(i)[0]).restoreThreadContext(context, old.get(i)[1]);
        }
    }
}
