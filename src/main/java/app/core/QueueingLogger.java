/*
 * Logger that turns every call into a SqlArgsHolder carrying the shared tag and adds it to the
 * pending queue. Only logAt and warn keep their arguments. The other levels queue a holder with
 * null args, and their message is not stored.
 */
package app.core;

import java.util.Date;
import java.util.Queue;

public final class QueueingLogger implements Logger2 {
    public Queue<SqlArgsHolder> pending;
    public DelegatingLogger tag;

    public final void enqueue(Object[] args) {
        SqlArgsHolder holder = new SqlArgsHolder();
        System.currentTimeMillis();
        // Every holder gets the same tag object as its statement.
        holder.statement = tag;
        holder.bindArgs = args;
        Thread.currentThread().getName();
        // pending must be set before the first log call. Otherwise add throws
        // NullPointerException.
        pending.add(holder);
    }

    @Override // app.core.Logger2
    public final void debug(String message) {
        enqueue(null);
    }

    @Override // app.core.Logger2
    public final void error(String message, Throwable throwable) {
        enqueue(null);
    }

    @Override // app.core.Logger2
    public final void info(String message) {
        enqueue(null);
    }

    @Override // app.core.Logger2
    public final void logAt(Date date, Object message) {
        // The date and message are stored in that order as the holder's args.
        enqueue(new Object[]{date, message});
    }

    @Override // app.core.Logger2
    public final void notice(String message) {
        enqueue(null);
    }

    @Override // app.core.Logger2
    public final void verbose(String message) {
        enqueue(null);
    }

    @Override // app.core.Logger2
    public final void warn(Object message) {
        enqueue(new Object[]{message});
    }
}
