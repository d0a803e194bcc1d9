/*
 * Callback interface that receives a LifecycleListener as its single result.
 */
package app.core;

public interface ResultListener8 {
    void onResult(LifecycleListener listener);
}
