/*
 * LiveData that can take values from any thread and hands them to the main thread. setOrPostValue
 * sets the value at once when called on the main thread and posts it otherwise; observeValue
 * observes it for a lifecycle owner; currentValue reads the current value.
 */
package app.core;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class MainThreadLiveData<T> extends LiveData<T> {
    public MainThreadLiveData() {
    }

    public MainThreadLiveData(T t) {
        super(t);
    }

    /**
     * Posts the value to the main thread; values posted again before it runs replace the pending
     * one, so only the latest is dispatched.
     */
    public final void postLatest(T t) {
        postValue(t);
    }

    public final void setOrPostValue(T t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(t);
        } else {
            postValue(t);
        }
    }

    public final void observeValue(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final T currentValue() {
        return getValue();
    }
}
