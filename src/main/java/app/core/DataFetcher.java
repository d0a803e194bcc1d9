/*
 * Contract for loading one resource asynchronously with Glide's Priority. loadData reports through
 * DataCallback, and cancel and cleanup end the load.
 */
package app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {

    /**
     * Receives the outcome of loadData: the data on success or the exception on failure.
     */
    public interface DataCallback<T> {
        void onLoadFailed(Exception exception);

        void onDataReady(T t);
    }

    Class<T> getDataClass();

    void cleanup();

    void cancel();

    void loadData(Priority priority, DataCallback<? super T> dataCallback);

    DataSource getDataSource();
}
