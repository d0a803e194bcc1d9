/*
 * Passes its CompletionState to CallbackHolder2 and adds no behavior of its own.
 */
package app.core;

public final class DataSourceWrapper extends CallbackHolder2 {

    public DataSourceWrapper(CompletionState completionState) {
        super(completionState);
    }


}
