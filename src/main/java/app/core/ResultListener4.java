/*
 * Callback interface reporting an outcome through onSuccess or onFailure, neither of which carries
 * any data.
 */
package app.core;

public interface ResultListener4 {
    public void onSuccess();

    public void onFailure();
}
