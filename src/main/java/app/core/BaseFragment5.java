/*
 * Base of the fragments shown as tabs (the launcher's main tabs and the tabbed pages inside
 * them): a BaseFragment (presenter, internal broadcasts, layout) whose presenter is typed for the
 * tab, plus the tab hooks the tab host calls. onTabFragmentClick runs when the tab is chosen,
 * onTabFragmentDoubleClick when the chosen tab is tapped again, onReleaseTabUI when the tab UI is
 * let go, and onNewIntent when the host activity receives a new intent.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

public abstract class BaseFragment5<V, T extends BasePresenter<V>> extends BaseFragment<T> {
    /** The tab's presenter with its own type (the same object the base attaches). */
    protected T mPresenter;

    public BaseFragment5() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePresenter attached = ((ReceiverFragment) this).mPresenter;
        if (attached != null) {
            this.mPresenter = (T) attached;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mPresenter = null;
    }

    /** The tab has been chosen. */
    public abstract void onTabFragmentClick();

    /** The tab's UI is released (the host leaves or swaps the tab). */
    public abstract void onReleaseTabUI();

    /** The tab was tapped again while shown; by default the same as choosing it. */
    public void onTabFragmentDoubleClick() {
        onTabFragmentClick();
    }

    /** A new intent reached the host activity. */
    public void onNewIntent(Intent intent) {
        if (intent != null && getActivity() != null) {
            getActivity().setIntent(intent);
        }
    }
}
