/*
 * Stand-in of the android-startup library (not served): one step of the app's start. create does
 * the work and returns its result; the two flags say whether it runs on the main thread and
 * whether the main thread waits for it.
 */
package com.rousetime.android_startup;

import android.content.Context;

public abstract class AndroidStartup<T> {

    public abstract T create(Context context);

    public abstract boolean callCreateOnMainThread();

    public abstract boolean waitOnMainThread();
}
