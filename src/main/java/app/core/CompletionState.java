/*
 * A value tagged with a kind: CommonUtils.NO_DECISION is the marker ("NO_DECISION", kind 5) that
 * ConsensusDecider compares by identity; other kinds wrap a listener that is handed on.
 */
package app.core;

public final class CompletionState {
    public final Object value;
    public final int kind;

    public CompletionState(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
