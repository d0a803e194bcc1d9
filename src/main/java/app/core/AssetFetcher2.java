/*
 * Opens an Android asset as a value of type T for Glide. loadData asks the subclass's openData for
 * the value, stores it in data and passes it to the callback. On an IOException it reports the
 * failure to the callback instead. cleanup closes whatever loadData stored, so it has effect only
 * after a successful loadData, and cancel does nothing.
 */
package app.core;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetFetcher2<T > implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T openData(AssetManager assetManager, String path) throws IOException;

    public abstract void close(T data) throws IOException;

    public AssetFetcher2(AssetManager assetManager, String path) {
        this.assetManager = assetManager;
        this.assetPath = path;
    }

    @Override
    public final void loadData(Priority priority, DataCallback<? super T> dataCallback) {
        try {
            this.data = openData(this.assetManager, this.assetPath);
            dataCallback.onDataReady(this.data);
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag; the callback is told either way.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        T current = this.data;
        if (current == null) {
            return;
        }
        try {
            close(current);
        } catch (IOException ignored) {
        }
    }
}
