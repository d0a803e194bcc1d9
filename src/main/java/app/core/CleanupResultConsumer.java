/*
 * End of RXMessageManager.deleteAll's cleanup on the main thread: logs each file that could not
 * be deleted.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class CleanupResultConsumer implements Consumer<Boolean> {
    final RXMessageManager manager;

    public CleanupResultConsumer(RXMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Boolean deleted) {
        if (!Boolean.TRUE.equals(deleted)) {
            Logger6.logVerboseTagged(RXMessageManager.TAG, "deleteAll: a media file was not deleted");
        }
    }
}
