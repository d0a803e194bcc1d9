/*
 * Implements ResultCallback while holding a CompletionState; the class adds no behaviour of its
 * own.
 */
package app.core;

public class CallbackHolder2 implements ResultNotifier.ResultCallback {
    public final CompletionState source;

    public CallbackHolder2(final CompletionState source) {
        this.source = source;
    }
}
