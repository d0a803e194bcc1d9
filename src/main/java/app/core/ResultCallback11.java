/*
 * Abstract callback that takes a single untyped result object.
 */
package app.core;

import android.annotation.SuppressLint;

public abstract class ResultCallback11<I> {
   public abstract void onResult(@SuppressLint("UnknownNullness") Object o);
}
