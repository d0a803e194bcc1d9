/*
 * Presenter for a ConnectionListener view that adds nothing to BasePresenter except a log tag.
 */
package app.core;

public class RegisterPresenter
extends BasePresenter<ConnectionListener> {
    private static final String TAG = ".RegisterPresenter";
}
