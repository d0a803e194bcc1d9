/*
 * Callback interface that receives a single ResultHolder through onResult.
 */
package app.core;

public interface ResultListener2 {
    void onResult(ResultHolder result);
}
