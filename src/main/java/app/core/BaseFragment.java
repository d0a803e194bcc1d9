/*
 * Presenter fragment with one type parameter: a ReceiverFragment (internal broadcasts through
 * registerReceiver / handleReceiver, presenter attached in onCreate and detached in onDestroy)
 * whose subclasses name only the presenter type and hand it out through getPresenter; the layout
 * comes from getLayoutId.
 */
package app.core;

public abstract class BaseFragment<P extends BasePresenter> extends ReceiverFragment {

    public BaseFragment() {
    }

    /** The presenter to attach, or null for a fragment without one. */
    @Override
    public abstract P getPresenter();
}
