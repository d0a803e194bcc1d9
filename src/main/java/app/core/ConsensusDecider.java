/*
 * Settles one shared result across threads. _consensus starts as NO_DECISION, and the first
 * transform call builds a candidate with createDecision and installs it by compare-and-set. Racing
 * and later calls adopt the installed value. Every call then hands its input and the agreed result
 * to onDecided and returns that result.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusDecider<T> extends AbstractMapper {
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER;
    private volatile Object _consensus;

    static {
        CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConsensusDecider.class, Object.class, "_consensus");
    }

    public ConsensusDecider() {
        this._consensus = CommonUtils.NO_DECISION;
    }

    public abstract CompletionState createDecision(Object input);

    public abstract void onDecided(T input, Object consenus);

    @Override
    public final Object transform(Object e) {
        AtomicReferenceFieldUpdater reader = CONSENSUS_UPDATER;
        Object result = reader.get(this);
        if (result == CommonUtils.NO_DECISION) {
            // Several threads may run createDecision at once; only one candidate is installed and
            // the others are discarded.
            Object newConsensns = this.createDecision(e);
            // Re-reads after the candidate is built, so a decision made meanwhile is taken without
            // attempting the swap.
            result = reader.get(this);
            if (result == CommonUtils.NO_DECISION) {
                do {
                    if (reader.compareAndSet(this, CommonUtils.NO_DECISION, newConsensns)) {
                        result = newConsensns;
                        break;
                    }
                    result = reader.get(this);
                } while (result == CommonUtils.NO_DECISION);
            }
        }
        this.onDecided((T) e, result);
        return result;
    }
}
