/*
 * Callback that receives a single string result.
 */
package app.core;

public interface ResultCallback13 {

    void onResult(String result);
}
