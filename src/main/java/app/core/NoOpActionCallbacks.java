/*
 * Implements every ActionCallbacks method as a no-op, so an instance ignores cancel, show and
 * dismiss events.
 */
package app.core;

public class NoOpActionCallbacks implements ActionCallbacks {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
