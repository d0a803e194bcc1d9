/*
 * Holds the outcome of an asynchronous task behind one lock and passes it to registered listeners.
 * A listener added before completion is queued and later called by notifyListeners; one added
 * after completed is set is called at once on the adding thread. The result, exception and
 * completed fields are public and are set by other code, and readers take the lock to see them
 * consistently.
 */
package app.core;

import java.util.ArrayList;

public final class TaskImpl<TResult> extends Task2<TResult> {

    public final Object lock = new Object();
    public ArrayList listeners = new ArrayList();
    public boolean completed;
    public TResult result;
    public Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            // A task that finished with an exception reports false here, so check getException
            // separately to tell failure from not yet finished.
            boolean isComplete = completed && (exception == null);
            return isComplete;
        }
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        TResult result;
        synchronized (lock) {
            // A stored exception takes precedence over any result and is rethrown wrapped in a
            // RuntimeException.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            result = this.result;
        }
        return result;
    }

    public final void addListener(TaskListener listener) {
        boolean completed;
        synchronized (lock) {
            synchronized (lock) {
                completed = this.completed;
            }
            if (!completed) {
                listeners.add(listener);
            }
        }
        // The listener runs after the lock is released, so other threads are not held up while its
        // callback works.
        if (completed) {
            listener.onResult(this);
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            ArrayList list = listeners;
            int length = list.size();
            int i = 0;
            while (i < length) {
                Object listener = list.get(i);
                i++;
                try {
                    ((TaskListener) listener).onResult(this);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Dropping the list after one pass means each queued listener is notified once; if a
            // listener throws, the exception propagates before this line and the list stays in
            // place.
            listeners = null;
        }
    }
}
