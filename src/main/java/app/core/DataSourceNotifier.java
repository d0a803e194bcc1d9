/*
 * A Runnable that carries a data source's outcome to its ListenerRegistry2 when it is run. On
 * success it clears the callbacks for that source. On cancellation it only dereferences the
 * registry. In all other cases it removes the source's callback.
 */
package app.core;

import com.facebook.datasource.AbstractDataSource;

public final class DataSourceNotifier implements Runnable {
    public final AbstractDataSource dataSource;
    public final boolean success;
    public final ListenerRegistry2 subscriber;
    public final boolean cancelled;

    public DataSourceNotifier(AbstractDataSource dataSource, boolean success, ListenerRegistry2 subscriber, boolean cancelled) {
        this.dataSource = dataSource;
        this.success = success;
        this.subscriber = subscriber;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        AbstractDataSource aDSource = this.dataSource;
        ListenerRegistry2 registry2 = this.subscriber;
        if (success) {
            registry2.clearCallbacks(aDSource);
        } else if (this.cancelled) {
            // getClass() is called only for its dereference: it throws if the subscriber is null
            // and otherwise has no effect.
            registry2.getClass();
        } else {
            registry2.removeCallback(aDSource);
        }
    }
}
