/*
 * Provides a lazily created shared object owning a main-looper Handler that accepts what-0
 * messages carrying a PendingTask and leaves all other messages unhandled.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class MainThreadHandler2 {
    public static MainThreadHandler2 instance;

    public final Object lock = new Object();
    public final Handler handler =
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public final boolean handleMessage(Message message) {
                    switch (message.what) {
                        case 0:
                            PendingTask pendingTask = (PendingTask) message.obj;
                            synchronized (MainThreadHandler2.this.lock) {
                                // A what-0 message with a null obj throws NullPointerException
                                // here, on the main thread, while the lock is held.
                                Objects.requireNonNull(pendingTask);
                            }
                            return true;
                        default:
                            // Returning false lets Handler fall through to its own handleMessage
                            // for any other what value.
                            return false;
                    }
                }
            });

    public static MainThreadHandler2 getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler2();
        }
        return instance;
    }

    public static final class PendingTask {
    }
}
