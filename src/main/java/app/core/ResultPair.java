/*
 * Immutable pair of a TaskResult and a completion flag, both set once in the constructor.
 */
package app.core;

public final class ResultPair {
    public final boolean complete;
    public final TaskResult result;

    public ResultPair(TaskResult taskResult, boolean z) {
        this.complete = z;
        this.result = taskResult;
    }
}
