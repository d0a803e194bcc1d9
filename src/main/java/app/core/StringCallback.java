/*
 * A callback that hands a String result to either onSuccess or onError.
 */
package app.core;

public interface StringCallback {
    void onSuccess(String job);

    void onError(String job);
}
