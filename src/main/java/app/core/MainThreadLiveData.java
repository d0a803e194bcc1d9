/*
 * LiveData that can take values from any thread and hands them to the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

public class MainThreadLiveData<T> extends LiveData<T> {
    public MainThreadLiveData() {
    }

    public MainThreadLiveData(T t) {
        super(t);
    }

    public final void postLatest(T t) {
        boolean z;
        synchronized (this.a) {
            // The pending slot holds the LiveData.k marker when nothing is waiting. Only then is a
            // new dispatch posted; later calls before dispatch just overwrite the slot.
            z = this.f == LiveData.k;
            this.f = t;
        }
        if (z) {
            sa taskExecutor = sa.K();
            Runnable runnable = this.j;
            kq0 executor = taskExecutor.d;
            // Create the main-thread handler once, on first use
            if (executor.f == null) {
                synchronized (executor.d) {
                    if (executor.f == null) {
                        executor.f = Handler.createAsync(Looper.getMainLooper());
                    }
                }
            }
            // The dispatch runnable j goes to an async main-looper handler.
            executor.f.post(runnable);
        }
    }
}
