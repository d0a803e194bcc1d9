/*
 * The receiving end of a routed result (CallbackWrapper): an owner that takes the parsed object
 * of any kind other than the calendar list.
 */
package app.core;

public final class ResultRelay {

    private ResultRelay() {
    }

    public interface Receiver {
        void deliver(Object result);
    }
}
