/*
 * A callback with two outcomes, onSuccess or onFailure, neither carrying data.
 */
package app.core;

public interface WheelCallback {

    public void onSuccess();

    public void onFailure();
}
