/*
 * Builds the process-wide main coroutine dispatcher once, in a static initializer. It reads a
 * system property, wraps a fixed list holding one DefaultDispatcherFactory into a sequence and
 * then a list, and takes the first factory. It fails with IllegalStateException when there is no
 * factory, and otherwise stores the dispatcher that factory creates.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class MainDispatcherLoader {
    public static final MainDispatcher mainDispatcher;

    static {
        ResultProvider factory = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        // The fast service loader flag is read but not used
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            // The factory list is fixed to a single DefaultDispatcherFactory, so the
            // missing-module error below cannot be reached with this list.
            iterator = Arrays.asList(new ResultProvider[]{new DefaultDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Preconditions.checkNotNullParameter(iterator, "<this>");
        IteratorWrapper iteratorWrapper = new IteratorWrapper(iterator);
        // Copying the sequence into a list makes the whole iterator run before a factory is
        // chosen.
        Iterator factories = ((Iterable) SequenceUtils.toList(new SequenceWrapper(iteratorWrapper))).iterator();
        // The first factory wins; any later ones are only touched through getClass and never used.
        if (factories.hasNext()) {
            factory = (ResultProvider) factories.next();
            if (factories.hasNext()) {
                factory.getClass();
                do {
                    ((ResultProvider) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        // Without a factory the class fails to initialize, and every access to mainDispatcher
        // would then throw.
        if (factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = factory.createDispatcher();
    }
}
