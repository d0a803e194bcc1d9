/*
 * Loader whose work runs on a background thread: subclasses put the work in runInBackground and
 * the LoaderManager delivers its result to the callbacks' onLoadFinished. EmailFragment's session
 * check (ValidateSessionTask) is one; the fragment forces each load after initLoader.
 */
package app.core;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class AsyncTaskBase extends AsyncTaskLoader<Object> {

    public AsyncTaskBase(Context context) {
        super(context);
    }

    public abstract Object runInBackground();

    @Override
    public final Object loadInBackground() {
        return runInBackground();
    }
}
