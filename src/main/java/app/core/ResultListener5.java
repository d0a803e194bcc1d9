/*
 * Callback interface that receives a RefreshLayoutApi once a result is ready.
 */
package app.core;

public interface ResultListener5 {
    void onResult(RefreshLayoutApi result);
}
