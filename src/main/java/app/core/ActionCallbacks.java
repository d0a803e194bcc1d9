/*
 * Callbacks for showing, confirming, cancelling and dismissing something; none of them takes
 * arguments.
 */
package app.core;

public interface ActionCallbacks {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onShow();
}
