/*
 * Error end of RXMessageManager.deleteAll's cleanup: logs the failure; the rows are deleted
 * whatever happens to the files.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class CleanupErrorConsumer implements Consumer<Throwable> {
    final RXMessageManager manager;

    public CleanupErrorConsumer(RXMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable error) {
        Logger6.logVerboseTagged(RXMessageManager.TAG, "deleteAll: media cleanup failed " + error);
    }
}
