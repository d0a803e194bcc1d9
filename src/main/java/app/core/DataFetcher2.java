/*
 * Contract for loading one item of data at a given priority, with cleanup, cancel and an id.
 */
package app.core;

import com.bumptech.glide.Priority;

import java.io.IOException;

public interface DataFetcher2<T> {

    T loadData(Priority priority) throws IOException;

    void cleanup();

    void cancel();

    String getId();

}
