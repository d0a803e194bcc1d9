package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback2 that keeps the loader and the batch list it belongs to, so a completion can be tied to
 * that batch.
 */
public final class BatchCompletionListener implements VoipUserInfoBatchLoader.Callback2 {
    final VoipUserInfoBatchLoader loader;
    final List batch;

    public BatchCompletionListener(VoipUserInfoBatchLoader batcher, ArrayList batchList) {
        this.loader = batcher;
        this.batch = batchList;
    }
}
