/*
 * Callback interface that receives a LifecycleListener as its single result.
 */
package app.core;

import com.bumptech.glide.manager.LifecycleListener;

public interface ResultListener8 {
    void onResult(LifecycleListener listener);
}
