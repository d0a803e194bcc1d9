/*
 * Extends Future with a way to register a listener together with the executor it runs on.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
