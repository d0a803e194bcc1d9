/*
 * Singleton observable, created in a static initializer, that notifies its AudioStateListener list of
 * session changes on the main thread. postChange defers each notification by 16 ms through a
 * main-looper Handler. It then logs and notifies every observer while holding the observer list's
 * lock.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MessageObservable extends ObserverList<AudioStateListener> {
    private static final String TAG;

    private static Handler handler = new Handler(Looper.getMainLooper());

    long timeMillis = 0l;

    private static MessageObservable mMessageObservable = null;

    private MessageObservable() {

    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Always returns the instance built during class initialization, and logs it on each call.
     */
    public static MessageObservable getInstance() {
        Logger3.logVerboseTagged(TAG, " MessageObservable create object is " + mMessageObservable);
        return mMessageObservable;
    }

    static {
        TAG = "ys2";
    }


    static {
        synchronized (MessageObservable.class) {
            mMessageObservable = new MessageObservable();
        }
    }

    /**
     * Posts the notification rather than running it inline, so observers always run on the main
     * looper about 16 ms later, whatever thread the caller is on.
     */
    public final void postChange(final String session, final boolean insert) {

        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {

                synchronized (MessageObservable.this.mObservers) {
                    StringBuilder sizeBuilder = new StringBuilder("Size:");
                    sizeBuilder.append(MessageObservable.this.mObservers.size());
                    ArrayList<AudioStateListener> observers = MessageObservable.this.mObservers;
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        sizeBuilder.append(" ");
                        sizeBuilder.append(observers.get(i));
                    }
                    Logger3.logVerboseTagged(MessageObservable.getTag(), " notifyChanged session is " + session + " bool insert is " + insert + " Observers list is " + sizeBuilder.toString());
                    // Iterates from the last index down. If the current or a later entry is
                    // removed during a callback, the remaining lower indices stay valid.
                    for (int i = MessageObservable.this.mObservers.size() - 1; i >= 0; i--) {
                        AudioStateListener observer = MessageObservable.this.mObservers.get(i);
                        observer.onAudioStateChanged(session, insert);
                    }
                }
            }

        }, 16l);
    }
}
